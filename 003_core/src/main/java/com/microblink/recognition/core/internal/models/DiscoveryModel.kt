/*
 * Serializable holder for three optional sections under the JSON keys reviews, dietary and
 * nutrition; each is null when its key is absent.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DiscoveryModel(
    @SerialName("reviews") val reviews: ReviewsModel? = null,
    @SerialName("dietary") val dietary: DietaryModel? = null,
    @SerialName("nutrition") val nutrition: NutritionModel? = null
)
