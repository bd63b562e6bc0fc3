/*
 * Default-request setup for the ktor client: each request gets the environment's protocol through
 * BaseUrlConfigurer and a JSON content type.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class JsonRequestConfigurer(private val client: HttpRestClient) : (DefaultRequest.DefaultRequestBuilder) -> Unit {

	override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
		builder.url(BaseUrlConfigurer(client))
		builder.contentType(type = ContentType.Application.Json)
	}
}
