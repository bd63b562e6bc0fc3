/*
 * Holds a size and a click callback, and renders ProductAnnotationContent with them when invoked
 * as a composable.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class PulsatingAnnotationContentWrapper(private val size: Dp, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        ProductAnnotationContent(size, onClick)
    }
}
