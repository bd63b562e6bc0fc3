/*
 * Lazily builds a log message showing the native SDK's initialized state.
 */
package com.microblink.recognition.core.internal

internal class LicenseStatusMessage(
    private val sdk: NativeSdk,
) : () -> String by { "setup license ${sdk.initialized}" }
