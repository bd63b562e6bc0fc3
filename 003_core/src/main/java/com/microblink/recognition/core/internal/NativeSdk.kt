/*
 * Maps the Sdk lifecycle onto native calls. initialize and destroy clear the initialized flag and
 * call into native code. Only a license setup that returns true sets the flag. Native failures go
 * to events.throwable instead of propagating, and a failed license setup yields false. The native
 * library is loaded when the object is built.
 */
package com.microblink.recognition.core.internal

import android.content.Context
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.SdkLicense

internal class NativeSdk internal constructor(private val events: Events) : Sdk() {

    private external fun initializeApplication(context: Context)

    private external fun terminateApplication()

    private external fun setupLicense(license: String): Boolean

    override fun initialize(context: Context) {
        initialized = false
        events.log { "NativeSDK access is being permitted from Context...." }
        runCatching { initializeApplication(context) }
        .onFailure { error -> events.throwable { error } }
    }

    override fun destroy() {
        initialized = false
        events.log { "NativeSDK access is being denied...." }
        runCatching { terminateApplication() }
        .onFailure { error -> events.throwable { error } }
    }

    /**
     * Delegates to the native overload with the raw key, and stores its result as the initialized
     * flag.
     */
    override fun setupLicense(license: SdkLicense): Boolean = runCatching {
        setupLicense(license.key).also {
            initialized = it
            events.log { "License setup finished. SDK is${if (initialized) "" else " NOT"} initialized" }
        }
    }
    .onFailure { error -> events.throwable { error } }
    .getOrDefault(false)

    /**
     * Runs at construction, before any external function can be called on this instance.
     */
    init {
        NativeLibraryLoader
        .loadNativeLibrary()
    }

}
