/*
 * Captures size, style and click handler so PromotionAnnotationContent can be passed as a
 * composable and drawn later with them.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class PromotionAnnotationContentLambda(
    private val width: Dp,
    private val height: Dp,
    private val style: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        PromotionAnnotationContent(width, height, style, onClick)
    }
}
