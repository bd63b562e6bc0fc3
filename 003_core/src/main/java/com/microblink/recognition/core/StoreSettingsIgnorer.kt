/*
 * A no-op (StoreSettings) -> Unit: invoking it leaves the settings untouched.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.services.StoreSettings

object StoreSettingsIgnorer : (StoreSettings) -> Unit {
    override fun invoke(settings: StoreSettings) {
        // Intentionally does nothing.
    }
}
