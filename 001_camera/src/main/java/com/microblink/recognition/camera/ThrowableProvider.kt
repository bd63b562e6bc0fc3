package com.microblink.recognition.camera

/**
 * Wrapper for throwables.
 * @param throwable The throwable on which to emit an event.
 */
internal class ThrowableProvider(
    private val throwable: Throwable
): () -> Throwable {

    /**
     * Returns the stored throwable itself, unchanged, on every call.
     */
    override fun invoke(): Throwable {
        return throwable
    }
}
