/*
 * Suspending wrapper that forwards a finished gesture to the pan-zoom state's onGestureEnd.
 */
package com.microblink.recognition.camera.ui.internal

internal class PanZoomGestureEndAction(private val panZoomState: PanZoomState) {
    suspend fun invoke() {
        panZoomState.onGestureEnd()
    }
}
