package com.microblink.recognition.camera

import com.microblink.recognition.core.Media
import kotlinx.coroutines.launch

/**
 * This class is responsible for handling media captured by <b>[CameraCapture]</b>.
 * @param useCase Currently used configuration for the capture of media.
 */
internal class CaptureHandler(
    private val useCase: CameraUseCase
): (Media) -> Unit {

    /**
     * This method invokes callback on [CameraUseCase.Configuration] and in case of success
     * also emits the media to shared flow.
     * @param media Captured media.
     */
    override fun invoke(
        media: Media,
    ) {
        // A throw from the configured onCapture callback is caught here and turned into a failure
        // instead of a success.
        runCatching {
            useCase.configuration().onCapture()(media)

            // Launched only after onCapture returned normally.
            useCase.scope.launch {
                CaptureSuccessEmitter(
                    useCase = useCase,
                    media = media
                ).emit()
            }
        }.onFailure { error ->
            useCase.configuration().onException()(error)

            // Emitted to the flow in addition to the onException callback for the same error.
            useCase.scope.launch {
                CaptureFailureEmitter(
                    useCase = useCase,
                    error = error
                ).emit()
            }
        }
    }
}
