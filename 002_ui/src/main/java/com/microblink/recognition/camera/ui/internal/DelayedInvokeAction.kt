package com.microblink.recognition.camera.ui.internal

import kotlinx.coroutines.delay

internal class DelayedInvokeAction(private val action: () -> Unit) {
    suspend fun invoke() {
        // Waits three seconds before running the action.
        delay(NO_RESULTS_TIMEOUT)
        // Not reached if the coroutine is cancelled during the delay.
        action()
    }
}
