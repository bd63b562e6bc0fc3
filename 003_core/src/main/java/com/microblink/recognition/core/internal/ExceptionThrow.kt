package com.microblink.recognition.core.internal

/** Lazy supplier of [cause]. */
private class ExceptionThrow(private val cause: Throwable) : () -> Throwable {
    /**
     * Hands back the captured cause unchanged each time it is called.
     */
    override fun invoke(): Throwable = cause
}
