package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.Products
import com.microblink.recognition.core.RecognitionResults

internal class SessionHandler(
    private val viewModel: RecognitionViewModel
) {
    fun handle(result: RecognitionResults) {
        // Only Found results carrying a non-null session reach onApiSession; all others are
        // ignored.
        if (result is RecognitionResults.Found<*>) {
            // Throws ClassCastException if the Found data is not Products.
            val session = (result.data as Products).session()
            session?.let { viewModel.sessionUseCase.onApiSession(it) }
        }
    }
}
