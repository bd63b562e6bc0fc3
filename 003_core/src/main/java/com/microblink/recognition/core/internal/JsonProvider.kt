/*
 * Holds one shared Json instance whose builder settings come from JsonConfigurer.
 */
package com.microblink.recognition.core.internal

import kotlinx.serialization.json.Json

internal object JsonProvider {

    val json: Json = Json(builderAction = JsonConfigurer)

}
