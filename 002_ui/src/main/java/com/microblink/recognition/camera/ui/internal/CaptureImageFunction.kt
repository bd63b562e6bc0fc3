/*
 * Exposes the view model's captureImage call as a reusable no-argument function value.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class CaptureImageFunction(private val viewModel: RecognitionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.captureImage()
    }
}
