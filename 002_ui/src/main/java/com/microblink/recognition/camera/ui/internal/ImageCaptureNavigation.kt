package com.microblink.recognition.camera.ui.internal

internal suspend fun ImageCaptureNavigation(captureState: ImageCaptureState, navState: NavStateHolder) {
    // Any other capture state leaves the navigation state as it is.
    if (captureState is ImageCaptureState.ImageCaptured) {
        NavState.NAVIGATE_TO_RESULTS.also { navState._state.value = it }
    }
}
