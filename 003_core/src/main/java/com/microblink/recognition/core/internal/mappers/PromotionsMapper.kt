/*
 * Turns promotion models into public promotion values; each converter passes its model to a
 * builder action that fills the result, and the list form maps promotions one by one in order.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Promotion
import com.microblink.recognition.core.PromotionDisplay
import com.microblink.recognition.core.Promotions
import com.microblink.recognition.core.internal.models.PromotionDisplayModel
import com.microblink.recognition.core.internal.models.PromotionModel
import com.microblink.recognition.core.internal.models.PromotionsModel

internal fun PromotionsModel.toPromotions() = Promotions(PromotionsBuilderAction(this))

internal fun PromotionModel.toPromotion() = Promotion(PromotionBuilderAction(this))

internal fun List<PromotionModel>.toPromotions(): List<Promotion> = map { it.toPromotion() }

internal fun PromotionDisplayModel.toDisplay() = PromotionDisplay(PromotionDisplayBuilderAction(this))
