/*
 * Singleton response callback that discards each HttpResponse without reading or touching it.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.statement.HttpResponse

/** Ignores the given response. */
internal object NoOpHttpResponseConsumer : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) = Unit
}
