/*
 * Holds a capture resolution and two callbacks; CameraCapture's configurer sets them through the
 * one-argument overloads, and PictureSavedCallback reads the callbacks back through the getters of
 * the same name.
 */
package com.microblink.recognition.camera.internal

import com.microblink.recognition.camera.CameraResolution
import com.microblink.recognition.core.Media

/**
 * The resolution of a [CameraCapture] and what it does with each picture's media or error.
 */
internal class CameraCaptureSettings {
    private var resolution = CameraResolution.RESOLUTION_1080P
    /**
     * Both callbacks default to no-ops, so invoking them before anything is set does nothing.
     */
    private var onCapture: (Media) -> Unit = {}
    private var onException: (Throwable) -> Unit = {}

    fun resolution(resolution: CameraResolution) { this.resolution = resolution }
    fun resolution(): CameraResolution = resolution

    fun onCapture(onCapture: (Media) -> Unit) { this.onCapture = onCapture }
    fun onCapture(): (Media) -> Unit = onCapture

    fun onException(onException: (Throwable) -> Unit) { this.onException = onException }
    fun onException(): (Throwable) -> Unit = onException
}
