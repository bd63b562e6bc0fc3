/*
 * Fetches an environment-specific string from native code and returns it as UTF-8 bytes. Errors
 * are reported through events instead of being thrown.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Events
import com.microblink.recognition.core.internal.Environment

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

internal class SecureNative(private val events: Events, private val environment: Environment) : Secure() {
    /**
     * Loading must happen before any external function is called, so it runs at construction.
     */
    init {
        NativeLibraryLoader.loadNativeLibrary()
    }

    private external fun staging(): String
    private external fun production(): String

    // Reads the value for the current environment from native code; empty if that fails.
    override fun decryption(): ByteString = try {
        // STAGING and PRODUCTION each map to their own native function.
        when (environment) {
            Environment.STAGING -> staging()
            Environment.PRODUCTION -> production()
        }.encodeUtf8()
    } catch (error: Throwable) {
        // Catching Throwable also covers errors raised by the native call itself.
        events.throwable(ThrowableProvider(error))
        ByteString.EMPTY
    }
}
