/*
 * Graphics-layer block that applies the shared pan/zoom state as a uniform scale plus a
 * translation.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ZoomPanGraphicsLayerBlock(
    private val panZoomState: PanZoomState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(panZoomState) {
            // Zoom is read once and used for both axes, so the scaling stays uniform.
            val currentZoom = zoom
            scope.scaleX = currentZoom
            scope.scaleY = currentZoom
            val currentPan = pan
            scope.translationX = currentPan.x
            scope.translationY = currentPan.y
        }
    }
}
