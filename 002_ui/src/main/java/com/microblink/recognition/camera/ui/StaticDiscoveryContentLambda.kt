/*
 * Wraps StaticDiscovery with fixed settings and a back callback as a callable composable.
 */
package com.microblink.recognition.camera.ui

import androidx.compose.runtime.Composable

private class StaticDiscoveryContentLambda(
    private val settings: RecognitionSettings,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        StaticDiscovery(settings, onBack)
    }
}
