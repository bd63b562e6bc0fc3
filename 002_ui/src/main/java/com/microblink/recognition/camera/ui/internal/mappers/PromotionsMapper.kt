/*
 * Flattens the recognition promotions and maps each into a UI model, filling the absent display
 * text and images with null.
 */
@file:JvmName("PromotionsMapper")

package com.microblink.recognition.camera.ui.internal.mappers

import com.microblink.recognition.camera.ui.internal.models.PromotionUiModel
import com.microblink.recognition.core.Promotion
import com.microblink.recognition.core.Promotions

internal fun Promotion.toPromotionUIModel(): PromotionUiModel = PromotionUiModel(
    id = id ?: PromotionUiModel.INVALID_ID,
    title = promotionDisplay?.headline,
    description = promotionDisplay?.description,
    limitationDetails = promotionDisplay?.limitationDetails,
    bannerText = promotionDisplay?.bannerText,
    thumbnailUrl = promotionDisplay?.thumbnailUrl,
    expandedImageUrl = promotionDisplay?.expandedImageUrl,
)

/**
 * Targeted promotions come first, then untargeted ones. Null groups count as empty and duplicates
 * are kept.
 */
internal fun Promotions.allPromotions(): List<Promotion> =
    sequenceOf(
        targeted.orEmpty(),
        unTargeted.orEmpty(),
    )
        .flatMap { items -> items.asSequence() }
        .toList()
