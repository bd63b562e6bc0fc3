/*
 * Holds the serialized key "store" as an optional nested store, which is null when the key is
 * absent.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class StoreDetectionModel(
    @SerialName("store")
    val store: StoreModel? = null
)
