package com.microblink.recognition.core.internal

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

internal class HttpLoggingConfigurator(private val client: HttpRestClient) : (Logging.Config) -> Unit {
    override operator fun invoke(config: Logging.Config) {
        // Every Ktor log line is routed to metrics.messages.
        config.logger = object : Logger {
            override fun log(message: String) {
                client.metrics.messages(message)
            }
        }
        // ALL includes request and response headers and bodies.
        config.level = LogLevel.ALL
    }
}
