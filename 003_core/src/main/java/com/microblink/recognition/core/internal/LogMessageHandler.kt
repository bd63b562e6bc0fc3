package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events

/** Utility handler for routing messages into a logging system. */
internal class LogMessageHandler(
    private val events: Events,
) : (String) -> Unit {
    /**
     * Wraps the text in a MessageSupplier, since events.log takes a supplier, not a string.
     */
    override fun invoke(message: String) {
        events.log(message = MessageSupplier(message))
    }
}
