/*
 * Handles each pan or zoom event by launching the suspending update in the given scope, and
 * consumes the pointer change only while the state reports it is zoomed.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PanZoomGestureHandler(
    private val panZoomState: PanZoomState,
    private val scope: CoroutineScope
) : (Offset, Float, PointerInputChange) -> Unit {
    override fun invoke(centroid: Offset, zoomFactor: Float, pointerInputChange: PointerInputChange) {
        // The zoom flag is read once so the launched work and the consume decision see the same
        // value.
        val isZoomed = panZoomState.isZoomed
        scope.launch(block = PanZoomGestureSuspend(panZoomState, isZoomed, centroid, zoomFactor))
        if (isZoomed) pointerInputChange.consume()
    }
}
