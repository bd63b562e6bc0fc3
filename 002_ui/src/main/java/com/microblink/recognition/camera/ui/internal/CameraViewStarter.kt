/*
 * Starts the camera on a supplied CameraView, bound to the stored LifecycleOwner, so the camera
 * follows that owner's lifecycle.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.lifecycle.LifecycleOwner

import com.microblink.recognition.camera.CameraProvider
import com.microblink.recognition.camera.CameraUseCase
import com.microblink.recognition.camera.CameraView

internal class CameraViewStarter(private val lifecycleOwner: LifecycleOwner, private val cameraProvider: CameraProvider) :
    (CameraView) -> Unit {
    override fun invoke(cameraView: CameraView) {
        // The cast requires the provider to also be a CameraUseCase. Otherwise invoke throws
        // ClassCastException.
        cameraView.startCamera(lifecycleOwner, cameraProvider as CameraUseCase)
    }
}
