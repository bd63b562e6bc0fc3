/*
 * Decides whether a Ktor request targets the products or session API by checking its URL path
 * segments.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.internal.services.PATH_PRODUCTS
import com.microblink.recognition.core.internal.services.PATH_SESSION
import io.ktor.client.request.HttpRequestBuilder

internal object ApiPathMatcher : (HttpRequestBuilder) -> Boolean {
    /**
     * A segment must equal one of the constants exactly; a longer segment containing it does not
     * match.
     */
    override operator fun invoke(request: HttpRequestBuilder) =
        request.url.pathSegments.contains(PATH_PRODUCTS) || request.url.pathSegments.contains(PATH_SESSION)
}
