/*
 * Navigation signals: stay idle, open results, or return to camera.
 */
package com.microblink.recognition.camera.ui.internal

internal enum class NavState {
    IDLE,
    NAVIGATE_TO_RESULTS,
    POP_TO_CAMERA,
}
