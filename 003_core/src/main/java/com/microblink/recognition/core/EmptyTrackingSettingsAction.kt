package com.microblink.recognition.core

/**
 * Tracking settings configuration that leaves the settings unchanged.
 */
private object EmptyTrackingSettingsAction : (TrackingSettings) -> Unit {
    /**
     * The body is empty, so applying this leaves every tracking setting as it was.
     */
    override fun invoke(settings: TrackingSettings) {

    }
}
