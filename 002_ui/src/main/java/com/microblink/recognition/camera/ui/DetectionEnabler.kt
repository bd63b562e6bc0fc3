/*
 * Stateless singleton callable that turns detection on in whatever settings it is given.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.DetectionSettings

internal object DetectionEnabler : (DetectionSettings) -> Unit {
    override operator fun invoke(settings: DetectionSettings) {
        settings.detection = true
    }
}
