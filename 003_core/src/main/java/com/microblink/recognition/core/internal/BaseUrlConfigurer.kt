/*
 * Copies the client environment's protocol onto a URL builder.
 */
package com.microblink.recognition.core.internal

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class BaseUrlConfigurer(private val client: HttpRestClient) : (URLBuilder) -> Unit {

	override fun invoke(url: URLBuilder) {
		// An unrecognized name becomes a new protocol with a default port.
		url.protocol = URLProtocol.createOrDefault(name = client.configuration.environment.protocol.name)
	}
}
