/*
 * Hands back the Throwable given at construction on every invocation.
 */
package com.microblink.recognition.core

class ErrorThrowableSupplier(
    private val throwable: Throwable
) : () -> Throwable {
    override fun invoke(): Throwable {
        return throwable
    }
}
