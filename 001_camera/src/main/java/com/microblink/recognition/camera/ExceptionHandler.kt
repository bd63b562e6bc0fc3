package com.microblink.recognition.camera

import kotlinx.coroutines.launch

/**
 * This class is responsible for handling <b>[CameraCapture.onException]</b> when
 * the exception was thrown during the process of capturing the media.
 * @param useCase Currently used configuration for the capture of media.
 */
internal class ExceptionHandler(
    private val useCase: CameraUseCase
) : (Throwable) -> Unit {

    /**
     * This method invokes callback on [CameraUseCase.Configuration] and also emits it
     * to shared flow.
     * @param error Error caused during capturing the media.
     */
    override fun invoke(
        error: Throwable
    ) {
        // The callback runs synchronously first. The flow emission is launched afterwards and is
        // not awaited.
        useCase.configuration().onException()(error)

        // Launched in the use case scope so the reporting thread does not suspend on collectors.
        useCase.scope.launch {
            ExceptionFailureEmitter(
                useCase = useCase,
                error = error
            ).emit()
        }
    }
}
