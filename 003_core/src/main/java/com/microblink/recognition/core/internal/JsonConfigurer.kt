/*
 * Sets up JSON to accept unknown keys, lenient input and special floats, and to leave defaults and
 * nulls out of encoded output.
 */
package com.microblink.recognition.core.internal

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.prettyPrint = true
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.allowSpecialFloatingPointValues = true
        builder.encodeDefaults = false
        builder.explicitNulls = false
    }
}
