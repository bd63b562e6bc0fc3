package com.microblink.recognition.camera

import com.microblink.recognition.camera.internal.CameraCapture

/**
 * This class is responsible for creating and configuring [CameraCapture] instance.
 * @param useCase Currently used configuration for the capture of media.
 */
internal class CameraCaptureFactory(
    private val useCase: CameraUseCase
): () -> CameraCapture {

    /**
     * @return Constructs new instance of [CameraCapture] with appropriate configuration.
     */
    override fun invoke(): CameraCapture {
        // Capture shares the use case scope and events, so its launched work ends when that scope
        // is cancelled.
        return CameraCapture(
            useCase.scope,
            useCase.events,
            CaptureSettingsConfigurer(useCase)
        )
    }
}
