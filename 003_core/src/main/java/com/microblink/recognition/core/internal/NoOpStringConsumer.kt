package com.microblink.recognition.core.internal

/** Ignores the given message. */
internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(message: String) = Unit
}
