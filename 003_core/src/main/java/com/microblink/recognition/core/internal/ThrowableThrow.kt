package com.microblink.recognition.core.internal

/** Lazy supplier of [throwable]. */
private class ThrowableThrow(private val throwable: Throwable) : () -> Throwable {
    /**
     * Returns the captured instance on every call; never creates one.
     */
    override fun invoke(): Throwable = throwable
}
