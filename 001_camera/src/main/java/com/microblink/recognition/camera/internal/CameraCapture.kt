/*
 * Holds the capture settings and a CameraX ImageCapture built from this instance; takePicture
 * writes one picture to a file, and the outcome later reaches the settings' callbacks and the
 * events through PictureSavedCallback, on the executor given.
 */
package com.microblink.recognition.camera.internal

import androidx.camera.core.ImageCapture
import com.microblink.recognition.core.Events
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope

/**
 * Takes pictures to files with a CameraX [ImageCapture], which the camera view binds.
 */
internal class CameraCapture(
    internal val scope: CoroutineScope,
    internal val events: Events,
    configurer: (CameraCaptureSettings) -> Unit,
) {
    /**
     * Declared before imageCapture because Kotlin runs property initializers in order, so the
     * configuration is already set when ImageCaptureFactory receives this instance.
     */
    val configuration = CameraCaptureSettings().apply(configurer)

    val imageCapture: ImageCapture = ImageCaptureFactory(this)()

    fun takePicture(file: File, executor: Executor) {
        // Creates missing folders, such as pictures/ for pictures/shelf.jpeg; a bare file name has
        // no parent and skips this.
        file.parentFile?.mkdirs()
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            executor,
            PictureSavedCallback(this, file)
        )
    }
}
