/*
 * Serializable nutrition entry that keeps every value, including amount and daily value, as text
 * without numeric parsing.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when any key is missing.
 */
@Serializable
internal data class NutritionModel(
    @SerialName("name") val name: String? = null,
    @SerialName("amount") val amount: String? = null,
    @SerialName("dailyValue") val dailyValue: String? = null,
    @SerialName("measurement") val measurement: String? = null
)
