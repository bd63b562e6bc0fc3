/*
 * Wraps a fixed string as a supplier that returns it on every call.
 */
package com.microblink.recognition.core.internal

internal class MessageSupplier(
    private val value: String,
) : () -> String by { value }
