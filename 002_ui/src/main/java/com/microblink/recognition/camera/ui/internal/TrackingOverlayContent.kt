/*
 * Binds a TrackingState and a color to TrackingOverlay, so the overlay can be passed around as a
 * parameterless composable lambda and drawn later.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class TrackingOverlayContent(
    private val trackingState: TrackingState,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrackingOverlay(
            trackingState = trackingState,
            color = color,
        )
    }
}
