/*
 * Wraps a CameraProvider so that invoking it in a composition renders DiscoveryCamera with that
 * provider.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import com.microblink.recognition.camera.CameraProvider

internal class DiscoveryCameraContent(
    private val cameraProvider: CameraProvider,
) {
    @Composable
    operator fun invoke() {
        DiscoveryCamera(cameraProvider)
    }
}
