/*
 * Renders StaticDiscovery with the fragment's view model and a back press forwarder.
 */
package com.microblink.recognition.camera.ui

import androidx.compose.runtime.Composable

internal class DiscoveryContent(
    private val fragment: RecognitionFragment
) {
    @Composable
    fun Content() {
        with(fragment) {
            StaticDiscovery(viewModel, BackPressHandler(fragment))
        }
    }
}
