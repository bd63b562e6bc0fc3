/*
 * Passes the API session from found product results to the view model's session use case; other
 * results and null sessions are ignored.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.Products
import com.microblink.recognition.core.RecognitionResults

internal class SessionHandler(
    private val viewModel: RecognitionViewModel
) {
    fun handle(result: RecognitionResults<Products>) {
        if (result is RecognitionResults.Found) {
            val session = result.data.session
            session?.let { viewModel.sessionUseCase.onApiSession(it) }
        }
    }
}
