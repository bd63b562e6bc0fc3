/*
 * Supplies decrypted bytes. The base class and NONE return an empty ByteString, while create
 * builds a SecureNative for the chosen environment and logs that environment.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events
import okio.ByteString

internal open class Secure {
    open fun decryption(): ByteString = ByteString.EMPTY

    companion object {
        @JvmField
        internal val NONE: Secure = object : Secure() {}

        fun create(
            environment: Environment = Environment.PRODUCTION,
            events: Events = Events.NONE
        ): Secure {
            val secure = SecureNative(events, environment)
            events.log { "Secure environment: $environment" }
            return secure
        }
    }
}
