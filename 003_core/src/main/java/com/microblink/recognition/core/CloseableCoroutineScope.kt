/*
 * Makes a coroutine scope closeable, so close() or use cancels its context's Job.
 */
package com.microblink.recognition.core

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext,
) : Closeable, CoroutineScope {
    override fun close() {
        // When the context has no Job, nothing is cancelled.
        coroutineContext.cancel()
    }
}
