/*
 * Copies a promotion display model onto a PromotionDisplay builder field by field when invoked.
 * This covers its texts, its display and banner types and its two image URLs. No field is
 * converted or defaulted, so absent model values are passed on as they are.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.PromotionDisplay
import com.microblink.recognition.core.internal.models.PromotionDisplayModel

internal class PromotionDisplayBuilderAction(private val displayModel: PromotionDisplayModel) :
    (PromotionDisplay.Builder) -> Unit {

    override fun invoke(builder: PromotionDisplay.Builder) {
        builder.id(displayModel.id)
        builder.headline(displayModel.headline)
        builder.description(displayModel.description)
        builder.limitationDetails(displayModel.limitationDetails)
        builder.displayType(displayModel.displayType)
        builder.bannerType(displayModel.bannerType)
        builder.bannerText(displayModel.bannerText)
        builder.thumbnailUrl(displayModel.thumbnailUrl)
        builder.expandedImageUrl(displayModel.expandedImageUrl)
    }
}
