package com.microblink.recognition.camera

/**
 * Wrapper for errors.
 * @param error The error on which to emit an event.
 */
internal class ErrorProvider(
    private val error: Throwable
): () -> Throwable {

    /**
     * Returns the stored error itself on every call.
     */
    override fun invoke(): Throwable {
        return error
    }
}
