package com.microblink.recognition.core.internal

import android.content.Context
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.SdkLicense

internal open class Sdk {
    /**
     * Volatile, so a write made on one thread is seen by readers on other threads.
     */
    @Volatile
    var initialized: Boolean = false

    /**
     * Initializes the SDK with the given [context]. Does nothing by default.
     */
    open fun initialize(context: Context) {}

    /**
     * Releases the SDK. Does nothing by default.
     */
    open fun destroy() {}

    /**
     * Sets up the license for the BlinkRecognitionSDK using the provided license string.
     *
     * @param license The license used to authorize the BlinkRecognitionSDK.
     * @return whether the license was accepted; `false` by default.
     */
    open fun setupLicense(license: SdkLicense): Boolean = false

    companion object {
        /**
         * Constant representing no SDK functionality.
         *
         * Every method of this [Sdk] only marks it as not initialized, and license setup always fails.
         */
        @JvmField
        val NONE: Sdk = object : Sdk() {
            override fun initialize(context: Context) {
                initialized = false
            }

            override fun destroy() {
                initialized = false
            }

            // Even a license call leaves this instance uninitialized and reports rejection.
            override fun setupLicense(license: SdkLicense): Boolean {
                initialized = false
                return false
            }
        }

        /**
         * Always returns a NativeSdk. With the default Events.NONE, nothing from it is logged.
         */
        fun create(events: Events = Events.NONE): Sdk = NativeSdk(events)
    }
}
