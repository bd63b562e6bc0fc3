/*
 * Adapts model.resetSelectedProduct to a () -> Unit callback, keeping the model as its only state.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class ResetSelectedProductReference(private val model: RecognitionViewModel) : () -> Unit {

    override fun invoke() {
        model.resetSelectedProduct()
    }

}
