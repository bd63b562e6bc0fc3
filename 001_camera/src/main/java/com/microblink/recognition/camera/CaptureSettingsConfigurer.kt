package com.microblink.recognition.camera

import com.microblink.recognition.camera.internal.CameraCaptureSettings

/**
 * This class is responsible for configuring [CameraCaptureSettings] with appropriate values.
 * @param useCase Currently used configuration for the capture of media.
 */
internal class CaptureSettingsConfigurer(
    private val useCase: CameraUseCase
): (CameraCaptureSettings) -> Unit {

    /**
     * @param settings Settings used for constructing [CameraCapture] instance.
     */
    override fun invoke(
        settings: CameraCaptureSettings
    ) {
        // Capture reads its resolution from the same configuration that sizes image analysis.
        settings.resolution(useCase.configuration().resolution())
        // Each configure call gets new handlers bound to this use case.
        settings.onCapture(CaptureHandler(useCase))
        settings.onException(ExceptionHandler(useCase))
    }
}
