/*
 * Ktor response validator that passes every received response to client.metrics.response.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.plugins.ResponseValidator
import io.ktor.client.statement.HttpResponse

internal class ResponseValidationHandler(private val client: HttpRestClient) : ResponseValidator {

	override suspend fun invoke(response: HttpResponse) {
		client.metrics.response(response)
	}
}
