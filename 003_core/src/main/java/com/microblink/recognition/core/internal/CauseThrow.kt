package com.microblink.recognition.core.internal

/** Lazy supplier of [cause]. */
private class CauseThrow(private val cause: Throwable) : () -> Throwable {
    /**
     * Returns the captured cause itself, without copying or wrapping it.
     */
    override fun invoke(): Throwable = cause
}
