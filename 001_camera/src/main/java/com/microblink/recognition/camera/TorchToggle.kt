package com.microblink.recognition.camera

import androidx.camera.core.CameraControl

/**
 * This class is responsible for enabling or disabling torch of the device camera.
 * @param control Control for torch for currently bound to lifecycle camera.
 */
internal class TorchToggle(
    private val control: CameraControl
): (Boolean) -> Unit {

    /**
     * @param enabled If `true` the torch light should be enabled. If `false` the torch light
     * should be disabled.
     */
    override fun invoke(enabled: Boolean) {
        // The returned future is ignored, so this may return before the torch state changes.
        control.enableTorch(enabled)
    }
}
