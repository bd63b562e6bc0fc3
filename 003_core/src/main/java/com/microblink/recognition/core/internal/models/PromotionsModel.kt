/*
 * Holds a parsed promotions response: duration, status and message, plus targeted and untargeted
 * promotion lists read from snake_case JSON keys.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization accepts input that omits any of these
 * keys.
 */
@Serializable
internal data class PromotionsModel(
    val duration: Float? = null,
    val status: String? = null,
    val message: String? = null,
    @SerialName("targeted_promotions")
    val targeted: List<PromotionModel>? = null,
    @SerialName("untargeted_promotions")
    val unTargeted: List<PromotionModel>? = null
)
