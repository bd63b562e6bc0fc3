/*
 * Composable that forwards the modifier, model and click callback unchanged to ResultItem.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ResultItemContent(
    modifier: Modifier,
    model: ResultItemModel,
    onClick: () -> Unit,
) {
    ResultItem(modifier, model, onClick)
}
