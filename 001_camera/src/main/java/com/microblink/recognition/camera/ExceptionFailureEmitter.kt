package com.microblink.recognition.camera

import com.microblink.recognition.core.SurfaceResults

/**
 * This class is responsible for emitting the failure whenever an exception happens to
 * the consumer via shared flow.
 * @param useCase Currently used configuration for the capture of media.
 * @param error Error which should be emitted to shared flow.
 */
internal class ExceptionFailureEmitter(
    private val useCase: CameraUseCase,
    private val error: Throwable
) {

    /**
     * Method emits error to shared flow of [CameraUseCase].
     */
    suspend fun emit() {
        // Capture exceptions share the captured flow with capture failures, so collectors see both
        // as SurfaceResults.Failure.
        useCase.capturedShared.emit(
            SurfaceResults.Failure(error)
        )
    }
}
