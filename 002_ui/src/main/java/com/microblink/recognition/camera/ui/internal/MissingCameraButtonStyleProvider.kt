/*
 * Fallback provider whose invocation always throws IllegalStateException, so a missing
 * CameraButtonStyle shows up when it is first requested.
 */
package com.microblink.recognition.camera.ui.internal

class MissingCameraButtonStyleProvider :
    () -> CameraButtonStyle {
    override fun invoke(): CameraButtonStyle = error("No CameraButtonStyle provided")

    companion object {
        val instance = MissingCameraButtonStyleProvider()
    }
}
