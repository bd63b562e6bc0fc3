/*
 * Carries dietary data decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so a missing key decodes as null rather than as an empty list.
 */
@Serializable
internal data class DietaryModel(
    @SerialName("nutrition") val nutrition: List<NutritionModel>? = null,
    @SerialName("dietary_tags") val dietaryTags: List<String>? = null,
    @SerialName("allergen_tags") val allergenTags: List<String>? = null,
    @SerialName("ingredients") val ingredients: List<String>? = null
)
