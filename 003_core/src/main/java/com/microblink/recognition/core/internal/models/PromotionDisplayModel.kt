package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the serialized input decodes to null
 * rather than failing. Snake_case keys map through SerialName, and id, headline and description
 * use their property names as keys.
 */
@Serializable
internal data class PromotionDisplayModel(
    val id: Int? = null,
    val headline: String? = null,
    val description: String? = null,
    @SerialName("limitation_details") val limitationDetails: String? = null,
    @SerialName("display_type") val displayType: String? = null,
    @SerialName("banner_type") val bannerType: String? = null,
    @SerialName("banner_text") val bannerText: String? = null,
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerialName("expanded_image_url") val expandedImageUrl: String? = null,
)
