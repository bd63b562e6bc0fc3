/*
 * Registers a response validation handler built from the rest client, so responses from the
 * configured client pass through it.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.plugins.HttpCallValidator

internal class ResponseValidatorConfig(
    private val restClient: HttpRestClient,
) : (HttpCallValidator.Config) -> Unit {
    override fun invoke(config: HttpCallValidator.Config) {
        config.validateResponse(ResponseValidationHandler(restClient))
    }
}
