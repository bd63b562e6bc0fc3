/*
 * Returns the captured text each time it is invoked.
 */
package com.microblink.recognition.core.internal

internal class TextSupplier(
    private val value: String,
) : () -> String by { value }
