package com.microblink.recognition.camera

import com.microblink.recognition.core.Media
import com.microblink.recognition.core.SurfaceResults

/**
 * This class is responsible for emitting the success of processing the captured media to
 * the consumer via shared flow.
 * @param useCase Currently used configuration for the capture of media.
 * @param media Captured media which should be processed.
 */
internal class CaptureSuccessEmitter(
    private val useCase: CameraUseCase,
    private val media: Media,
) {

    /**
     * Method emits media to shared flow of [CameraUseCase].
     */
    suspend fun emit() {
        // Runs in a coroutine launched by CaptureHandler, so the capture callback does not wait
        // for collectors.
        useCase.capturedShared.emit(
            SurfaceResults.Success(media)
        )
    }
}
