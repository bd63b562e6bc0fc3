/*
 * Binds a view model and a camera-action callback so CameraScreen can be passed around and
 * composed later without arguments.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class CameraScreenLambda(
    private val viewModel: RecognitionViewModel,
    private val onCameraAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CameraScreen(viewModel, onCameraAction)
    }
}
