/*
 * Supplies the response's string form lazily, for example for log messages.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.statement.HttpResponse

internal class HttpResponseDescription(
    private val response: HttpResponse,
) : () -> String by { response.toString() }
