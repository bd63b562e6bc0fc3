/*
 * Configures a Ktor client with bearer auth, timeouts, logging, JSON content negotiation, default
 * request settings and response validation. Each piece is delegated to a configurator built from
 * the same rest client.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging

internal class HttpClientSetup(
    private val restClient: HttpRestClient,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(Auth, BearerAuthInstaller(restClient))
        // Installed without configuration, so only timeouts set on individual requests take
        // effect.
        config.install(HttpTimeout)
        config.install(Logging, HttpLoggingConfigurator(restClient))
        config.install(ContentNegotiation, JsonContentConfigurator)
        config.defaultRequest(JsonRequestConfigurer(restClient))
        config.HttpResponseValidator(ResponseValidatorConfig(restClient))
    }
}
