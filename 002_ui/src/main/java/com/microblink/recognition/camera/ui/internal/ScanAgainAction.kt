/*
 * Exposes the view model's scanAgain call as a plain no-argument function value.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class ScanAgainAction(private val model: RecognitionViewModel) : () -> Unit {
    override fun invoke() = model.scanAgain()
}
