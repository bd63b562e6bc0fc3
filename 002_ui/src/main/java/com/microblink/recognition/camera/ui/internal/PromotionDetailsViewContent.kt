/*
 * Keeps a modifier, an expanded promotion state and a click callback, and shows them through
 * PromotionDetailsView when invoked in a composition.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PromotionDetailsViewContent(
    private val modifier: Modifier,
    private val expandedState: PromotionDetailsBottomSheetState.Expanded,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        PromotionDetailsView(
            modifier = modifier,
            expanded = expandedState,
            onClick = onClick,
        )
    }
}
