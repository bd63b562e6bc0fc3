package com.microblink.recognition.core.internal

import io.ktor.client.request.HttpRequestBuilder

/**
 * Matches whole path segments, so "/v1/products/7" matches and "/productsList" does not.
 */
internal object ApiPathMatcher : (HttpRequestBuilder) -> Boolean {
    override operator fun invoke(request: HttpRequestBuilder) =
        request.url.pathSegments.contains("products") || request.url.pathSegments.contains("sessions")
}
