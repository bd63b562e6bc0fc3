package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

/**
 * Binds size and click handler so the annotation renders from a no-argument call.
 */
internal class PulsatingAnnotationContentWrapper(private val size: Float, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        ProductAnnotationContent(size, onClick)
    }
}
