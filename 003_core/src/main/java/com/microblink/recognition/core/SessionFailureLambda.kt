package com.microblink.recognition.core

/**
 * Notifies the user about a failure that happened when creating the session.
 */
private class SessionFailureLambda(val throwable: Throwable) : () -> Any {
    /**
     * Returns the stored throwable unchanged on every call.
     */
    override fun invoke(): Any = throwable
}
