/*
 * Loads the native library when constructed. decryption then gets a string from the native
 * function chosen by the environment and returns it as UTF-8 bytes.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

internal class SecureNative(
    private val events: Events,
    private val environment: Environment
) : Secure() {
    init {
        NativeLibraryLoader.loadNativeLibrary()
    }

    /**
     * A null native string gives an empty ByteString.
     */
    override fun decryption(): ByteString = runCatching {
        when (environment) {
            Environment.STAGING -> sandbox()
            Environment.PRODUCTION -> production()
        }?.encodeUtf8() ?: ByteString.EMPTY
    }.getOrElse { error ->
        events.throwable { error }
        ByteString.EMPTY
    }

    private external fun production(): String?

    private external fun sandbox(): String?
}
