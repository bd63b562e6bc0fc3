package com.microblink.recognition.core.internal

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HttpHeaders

internal class HttpLoggingConfigurator(private val client: HttpRestClient) : (Logging.Config) -> Unit {
    override operator fun invoke(config: Logging.Config) {
        // Every Ktor log line is routed to metrics.messages.
        config.logger = object : Logger {
            override fun log(message: String) {
                client.metrics.messages(message)
            }
        }
        // HEADERS includes request and response lines and headers, not the bodies, which carry the
        // tokens; the Authorization header is masked.
        config.level = LogLevel.HEADERS
        config.sanitizeHeader { it == HttpHeaders.Authorization }
    }
}
