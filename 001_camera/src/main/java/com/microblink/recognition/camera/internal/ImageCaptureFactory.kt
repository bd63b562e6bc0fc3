package com.microblink.recognition.camera.internal

import androidx.camera.core.ImageCapture

/**
 * A function serving as a factory for [ImageCapture].
 */
internal class ImageCaptureFactory(
    private val capture: CameraCapture
) : () -> ImageCapture {

    /**
     * Creates [ImageCapture].
     *
     * @return The image capture.
     */
    override fun invoke() = ImageCapture.Builder()
        .setTargetResolution(capture.configuration.resolution().size)
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .build()
}
