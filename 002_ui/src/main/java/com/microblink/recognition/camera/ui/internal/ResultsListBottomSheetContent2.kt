/*
 * Composable that passes the modifier, the minimum and maximum container heights and the
 * row-scoped content unchanged to ResultsListBottomSheetContainer.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun ResultsListBottomSheetContent(
    modifier: Modifier,
    minContainerHeight: Dp,
    maxContainerHeight: Dp,
    content: @Composable RowScope.() -> Unit,
) {
    // Arguments are positional, so their order must match the container's parameter list.
    ResultsListBottomSheetContainer(
        modifier,
        minContainerHeight,
        maxContainerHeight,
        content
    )
}
