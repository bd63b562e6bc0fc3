package com.microblink.recognition.camera

import com.microblink.recognition.core.SurfaceResults

/**
 * This class is responsible for emitting the failure of processing the captured media to
 * the consumer via shared flow.
 * @param useCase Currently used configuration for the capture of media.
 * @param error Error what caused an exception during processing the captured media
 */
internal class CaptureFailureEmitter(
    private val useCase: CameraUseCase,
    private val error: Throwable
) {

    /**
     * Method emits error to shared flow of [CameraUseCase].
     */
    suspend fun emit() {
        // Failures share the captured flow with successes. Collectors tell them apart by the
        // SurfaceResults subtype.
        useCase.capturedShared.emit(
            SurfaceResults.Failure(error)
        )
    }
}
