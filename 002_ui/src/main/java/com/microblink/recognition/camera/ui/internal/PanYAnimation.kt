/*
 * Animates the pan state's vertical animatable toward the y component of the stored offset.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset

internal class PanYAnimation(
    private val panZoomState: PanZoomState,
    private val panOffset: Offset
) {
    suspend fun invoke() {
        panZoomState.animatablePanY.animateToWithCheck(panOffset.y)
    }
}
