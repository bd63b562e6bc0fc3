/*
 * A no-op (FeatureSettings) -> Unit: invoking it leaves the settings untouched.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.FeatureSettings

object FeatureSettingsDiscarder : (FeatureSettings) -> Unit {
    override fun invoke(settings: FeatureSettings) {
        // Intentionally does nothing.
    }
}
