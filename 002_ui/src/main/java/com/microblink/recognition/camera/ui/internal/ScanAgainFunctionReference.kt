/*
 * Exposes the view model's scanAgain as a plain no-argument function value.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class ScanAgainFunctionReference(
    private val viewModel: RecognitionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.scanAgain()
    }
}
