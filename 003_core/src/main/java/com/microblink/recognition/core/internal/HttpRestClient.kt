/*
 * Wraps a Ktor HttpClient built from the network settings' engine and HttpClientSetup, exposes
 * metrics hooks, and offers an inline get that executes a prepared request.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

internal class HttpRestClient(
    internal val configuration: NetworkSettings,
    internal val tokenStore: TokenStore?
) {

    internal val metrics: HttpMetrics = HttpMetrics()

    /**
     * Properties and init blocks run in declaration order, so the settings install their metrics
     * hooks before httpClient is created.
     */
    init {
        configuration.metrics(metrics)
    }

    @PublishedApi
    internal val httpClient: HttpClient =
        HttpClient(configuration.engine, HttpClientSetup(this))

    suspend inline fun get(block: HttpRequestBuilder): HttpResponse {
        return HttpStatement(block, httpClient).execute()
    }

}
