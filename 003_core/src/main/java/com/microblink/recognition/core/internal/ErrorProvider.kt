/*
 * Supplier that returns the same captured throwable on every call.
 */
package com.microblink.recognition.core.internal

internal class ErrorProvider(private val cause: Throwable) : () -> Throwable {
    override operator fun invoke(): Throwable = cause
}
