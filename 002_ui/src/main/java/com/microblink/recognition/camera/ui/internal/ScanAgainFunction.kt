/*
 * Wraps the view model's scan-again action as a plain no-argument function value that can be
 * passed around.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

class ScanAgainFunction(
    private val model: RecognitionViewModel,
) : () -> Unit {

    override fun invoke() {
        model.scanAgain()
    }
}
