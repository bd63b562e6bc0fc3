package com.microblink.recognition.camera.internal

/**
 * Whether the camera delivers preview frames.
 */
enum class CameraState {
    RESUMED,
    PAUSED
}
