package com.microblink.recognition.camera

/**
 * Wrapper for errors.
 * @param error The error on which to emit an event.
 */
internal class FailureProvider(
    private val error: Throwable
): () -> Throwable {

    /**
     * Returns the stored error unchanged on every call.
     */
    override fun invoke(): Throwable {
        return error
    }
}
