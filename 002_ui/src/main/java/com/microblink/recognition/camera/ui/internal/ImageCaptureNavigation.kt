/*
 * Sets the navigation state to NAVIGATE_TO_RESULTS only when the capture state is ImageCaptured.
 * Any other state leaves navigation unchanged.
 */
package com.microblink.recognition.camera.ui.internal

internal suspend fun ImageCaptureNavigation(captureState: ImageCaptureState, navState: NavStateHolder) {
    if (captureState is ImageCaptureState.ImageCaptured) {
        navState._state.value = NavState.NAVIGATE_TO_RESULTS
    }
}
