/*
 * Settings callback that turns tracking off on any TrackingSettings it receives.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.TrackingSettings

object TrackingDisabler : (TrackingSettings) -> Unit {
    override fun invoke(settings: TrackingSettings) {
        settings.tracking = false
    }
}
