/*
 * Shows ResultsScreen for the given RecognitionViewModel, passing the view model through
 * unchanged.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

import com.microblink.recognition.camera.ui.RecognitionViewModel

@Composable
internal fun ResultsScreenComposable(
    viewModel: RecognitionViewModel,
) {
    ResultsScreen(viewModel)
}
