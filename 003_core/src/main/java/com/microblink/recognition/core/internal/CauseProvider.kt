package com.microblink.recognition.core.internal

/**
 * Supplies the wrapped throwable unchanged each time it is invoked.
 */
internal class CauseProvider(
    private val error: Throwable,
) : () -> Throwable by { error }
