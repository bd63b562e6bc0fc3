package com.microblink.recognition.camera.ui.internal

/**
 * Pans back to the default zoom, doing nothing when not zoomed.
 */
internal suspend fun ResetZoomCoroutine(panZoomState: PanZoomState) {
    if (panZoomState.isZoomed) {
        panZoomState.panToWithZoomDefault()
    }
}
