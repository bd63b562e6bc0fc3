/*
 * Passes CameraX's save result for one file back to its CameraCapture: a saved picture becomes a
 * Media for onCapture, and an error is reported to the events and then to onException.
 */
package com.microblink.recognition.camera.internal

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.microblink.recognition.core.Media
import java.io.File

/**
 * Hands a saved picture's media, or the capture error, to the capture's settings.
 */
internal class PictureSavedCallback(
    private val capture: CameraCapture,
    private val file: File,
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(results: ImageCapture.OutputFileResults) {
        // Uses the requested file's Uri when CameraX gives no saved Uri, so the media still points
        // at that file.
        capture.configuration.onCapture()(
            Media.Builder().uri(results.savedUri ?: Uri.fromFile(file)).build()
        )
    }

    override fun onError(exception: ImageCaptureException) {
        capture.events.throwable(ImageCaptureErrorSupplier(exception))
        // Runs after the event is reported, so the event is recorded even if the app's handler
        // throws.
        capture.configuration.onException()(exception)
    }
}
