/*
 * Holds an optional shelf and product index, mapped by kotlinx serialization to snake_case keys.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be missing when decoding.
 */
@Serializable
internal data class PositionModel(
    @SerialName("shelf_index") val shelfIndex: Int? = null,
    @SerialName("product_index") val productIndex: Int? = null,
)
