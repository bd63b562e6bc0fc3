/*
 * Ktor logger that reads the client's messages hook on every call, so a hook replaced later still
 * receives log lines.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.plugins.logging.Logger

internal class HttpRestClientLogger(private val client: HttpRestClient) : Logger {

    override fun log(message: String) {
        client.metrics.messages.invoke(message)
    }

}
