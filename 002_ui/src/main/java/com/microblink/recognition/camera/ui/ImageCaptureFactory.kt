/*
 * Each call builds a fresh ImageCaptureUseCase from the application and the view model's current
 * region of interest, closeable coroutine scope and camera.
 */
package com.microblink.recognition.camera.ui

import android.app.Application
import com.microblink.recognition.camera.ui.internal.ImageCaptureUseCase

internal class ImageCaptureFactory(
    private val application: Application,
    private val viewModel: RecognitionViewModel
) {
    operator fun invoke() =
        ImageCaptureUseCase(
            application,
            viewModel.settings.regionOfInterest,
            viewModel.closeableCoroutineScope,
            viewModel.camera
        )
}
