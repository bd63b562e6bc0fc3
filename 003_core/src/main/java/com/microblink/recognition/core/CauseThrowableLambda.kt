/*
 * Wraps one fixed throwable as a function that returns that same throwable on every call.
 */
package com.microblink.recognition.core

internal class CauseThrowableLambda(private val throwable: Throwable) : () -> Throwable {
    override fun invoke(): Throwable = throwable
}
