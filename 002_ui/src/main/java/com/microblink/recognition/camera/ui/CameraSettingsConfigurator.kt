/*
 * Callable that fills camera settings: it binds the application context, then copies the region of
 * interest and capture resolution from the view model's settings.
 */
package com.microblink.recognition.camera.ui

import android.app.Application
import com.microblink.recognition.camera.CameraSettings

internal class CameraSettingsConfigurator(
    private val application: Application,
    private val viewModel: RecognitionViewModel
) : (CameraSettings) -> Unit {
    override operator fun invoke(settings: CameraSettings) {
        settings.context(application)

        settings.regionOfInterest(viewModel.settings.regionOfInterest)
        settings.resolution(viewModel.settings.captureResolution)
    }
}
