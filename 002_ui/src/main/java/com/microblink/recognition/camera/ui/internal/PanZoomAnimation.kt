/*
 * Applies one pan and zoom gesture step to PanZoomState by jumping the animatables straight to the
 * new values, with no animation.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset
import kotlin.ranges.coerceIn

internal suspend fun PanZoomAnimation(
    panZoomState: PanZoomState,
    panDelta: Offset,
    zoomFactor: Float
) {

    // The zoom is clamped to 0.5..2.0, so a zoom of 1.5 with a factor of 2 gives 2.0, not 3.0.
    val newZoom = (panZoomState.zoom * zoomFactor).coerceIn(
        0.5f,
        2.0f
    )
    panZoomState.animatableZoom.snapTo(newZoom)

    val newPan = panZoomState.pan + (panDelta * panZoomState.zoom)
    panZoomState.animatablePanX.snapTo(newPan.x)
    panZoomState.animatablePanY.snapTo(newPan.y)

}
