package com.microblink.recognition.camera

import androidx.camera.core.ImageProxy
import com.microblink.recognition.camera.internal.CameraState
import com.microblink.recognition.camera.internal.toPreview
import com.microblink.recognition.core.SurfaceResults

/**
 * This class is responsible for emitting the success or failure of processing the preview frame to
 * the consumer via shared flow.
 * @param useCase Currently used configuration to preview the camera.
 * @param image Preview frame which should be processed or closed.
 */
internal class PreviewFrameEmitter(
    private val useCase: CameraUseCase,
    private val image: ImageProxy
) {

    /**
     * This method emits preview frame to shared flow of [CameraUseCase].
     * If [CameraUseCase] is not resumed the image is closed and method does nothing.
     * The image is closed once the result has been emitted.
     */
    suspend fun emit() {
        // Frames arriving while not resumed are closed at once so the analyzer can deliver the
        // next one.
        if (useCase.cameraState.value != CameraState.RESUMED) {
            image.close()
            return
        }

        // A failure in conversion or emission goes to two places: an event and a Failure on the
        // preview flow.
        runCatching {
            val preview = image.toPreview()
            useCase.previewShared.emit(SurfaceResults.Success(preview))
        }.onFailure {
            useCase.events.throwable(ThrowableProvider(it))
            useCase.previewShared.emit(SurfaceResults.Failure(it))
        }
        // Reached after either outcome, so the frame is released once handling ends.
        image.close()
    }
}
