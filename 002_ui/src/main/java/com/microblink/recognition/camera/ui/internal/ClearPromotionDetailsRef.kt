/*
 * A function object that clears the view model's promotion details when invoked.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class ClearPromotionDetailsRef(
    private val model: RecognitionViewModel
) : () -> Unit {
    override fun invoke() {
        model.clearPromotionDetails()
    }
}
