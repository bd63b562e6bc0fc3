/*
 * Stores the detections, the selected index and a selection callback, then passes them by name to
 * RecognitionOverlay when it is composed.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

internal class RecognitionOverlayComposable(
    private val detections: List<Detection>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        RecognitionOverlay(
            detections = detections,
            selectedIndex = selectedIndex,
            onSelect = onSelect
        )
    }
}
