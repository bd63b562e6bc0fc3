/*
 * Wraps StaticDiscovery as a callable composable that reuses an existing RecognitionViewModel and
 * passes the back callback as onClose.
 */
package com.microblink.recognition.camera.ui

import androidx.compose.runtime.Composable

private class StaticDiscoveryRestartLambda(
    private val viewModel: RecognitionViewModel,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        StaticDiscovery(
            viewModel = viewModel,
            onClose = onBack
        )
    }
}
