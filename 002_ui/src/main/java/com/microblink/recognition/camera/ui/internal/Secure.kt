/*
 * Base type whose decryption returns a byte string; create builds the native-backed
 * implementation.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Events
import com.microblink.recognition.core.internal.Environment

import okio.ByteString

internal open class Secure {
    open fun decryption(): ByteString = ByteString.EMPTY

    companion object {
        /**
         * Always returns a SecureNative, logging the chosen environment after it is built.
         */
        fun create(
            environment: Environment = Environment.PRODUCTION,
            events: Events = Events.NONE
        ): Secure {
            // The native library load runs in the SecureNative constructor, before the log line.
            return SecureNative(events = events, environment = environment)
                .also {
                    events.log { "Environment: $environment" }
                }
        }
    }
}
