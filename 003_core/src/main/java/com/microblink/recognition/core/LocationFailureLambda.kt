package com.microblink.recognition.core

/**
 * Supplies the given throwable for error reporting.
 */
private class LocationFailureLambda(val throwable: Throwable) : () -> Any {
    /**
     * Returns the stored throwable unchanged on every call.
     */
    override fun invoke(): Any = throwable
}
