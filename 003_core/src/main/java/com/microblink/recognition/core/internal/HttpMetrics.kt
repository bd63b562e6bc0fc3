/*
 * Mutable hooks for HTTP log messages and responses; both default to no-op consumers.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.statement.HttpResponse

internal data class HttpMetrics(
    var messages: (String) -> Unit = NoOpStringConsumer,
    var response: (HttpResponse) -> Unit = NoOpHttpResponseConsumer
)
