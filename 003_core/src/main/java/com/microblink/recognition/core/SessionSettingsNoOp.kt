/*
 * Session settings action that does nothing, for use where settings must be supplied but none
 * should change.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.services.SessionSettings

internal object SessionSettingsNoOp : (SessionSettings) -> Unit {
    override fun invoke(settings: SessionSettings) {
        /* no-op */
    }
}
