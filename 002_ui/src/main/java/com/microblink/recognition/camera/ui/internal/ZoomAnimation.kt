/*
 * Animates the pan state's zoom animatable toward the stored target zoom.
 */
package com.microblink.recognition.camera.ui.internal

internal class ZoomAnimation(
    private val panZoomState: PanZoomState,
    private val targetZoom: Float
) {
    suspend fun invoke() {
        panZoomState.animatableZoom.animateToWithCheck(targetZoom)
    }
}
