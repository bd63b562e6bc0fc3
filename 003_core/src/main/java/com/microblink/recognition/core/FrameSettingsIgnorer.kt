/*
 * A no-op (FrameSettings) -> Unit: invoking it leaves the settings untouched.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.FrameSettings

object FrameSettingsIgnorer : (FrameSettings) -> Unit {
    override fun invoke(settings: FrameSettings) {
        // Intentionally does nothing.
    }
}
