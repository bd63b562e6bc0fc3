package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.DetectionSettings

internal object DetectionEnabler {
    /**
     * Always turns detection on, whatever the settings held before.
     */
    operator fun invoke(settings: DetectionSettings) {
        settings.detection(true)
    }
}
