/*
 * Embeds the camera's Android view full-size in Compose. CameraViewFactory builds the view, and
 * CameraViewStarter starts it with the current lifecycle owner.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.microblink.recognition.camera.CameraProvider
import com.microblink.recognition.camera.CameraUseCase

@Composable
fun DiscoveryCamera(provider: CameraProvider) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // A provider that is not a CameraUseCase renders nothing. The check also smart-casts provider
    // for CameraViewStarter.
    if (provider !is CameraUseCase) return
    AndroidView(
        factory = CameraViewFactory,
        modifier = Modifier.fillMaxSize(),
        update = CameraViewStarter(lifecycleOwner, provider)
    )
}
