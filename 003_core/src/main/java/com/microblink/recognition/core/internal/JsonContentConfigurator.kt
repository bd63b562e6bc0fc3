/*
 * Registers kotlinx JSON serialization for Ktor content negotiation with the Json instance that
 * JsonProvider exposes.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

internal object JsonContentConfigurator : (ContentNegotiation.Config) -> Unit {
    override operator fun invoke(config: ContentNegotiation.Config) {
        config.json(JsonProvider.json)
    }
}
