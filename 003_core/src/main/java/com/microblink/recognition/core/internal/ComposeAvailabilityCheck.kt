/*
 * Reports whether the Compose view class loads at runtime and logs the outcome either way; any
 * loading failure yields false.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events

internal class ComposeAvailabilityCheck(
    private val events: Events,
) : () -> Boolean {
    override fun invoke() = runCatching {
        Class.forName("androidx.compose.ui.platform.ComposeView")
        events.log(message = ComposeViewPresenceLog)
        true
    }.getOrElse { throwable ->
        events.log(message = ComposeViewMissingMessage(throwable))
        false
    }
}
