/*
 * Acts as a builder callback that copies each field of a promotion model onto a Promotion builder
 * when invoked. Every field except the display is passed through unchanged, including the purchase
 * and submission date bounds, the per-user limits and the submission and reward caps. The display
 * is the only nested part and is converted by its own mapping extension.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Promotion
import com.microblink.recognition.core.internal.models.PromotionModel

internal class PromotionBuilderAction(private val promotionModel: PromotionModel) :
    (Promotion.Builder) -> Unit {

    override fun invoke(builder: Promotion.Builder) {
        builder.id(promotionModel.id)
        builder.name(promotionModel.name)
        builder.slug(promotionModel.slug)
        builder.promotionsPerReceipt(promotionModel.promotionsPerReceipt)
        builder.limitByUser(promotionModel.limitByUser)
        builder.limitByUserType(promotionModel.limitByUserType)
        builder.limitByUserPerPromotion(promotionModel.limitByUserPerPromotion)
        builder.limitByUserReceiptCount(promotionModel.limitByUserReceiptCount)
        builder.limitByUserDays(promotionModel.limitByUserDays)
        builder.limitByUserDateType(promotionModel.limitByUserDateType)
        builder.maxSubmissions(promotionModel.maxSubmissions)
        builder.maxRewards(promotionModel.maxRewards)
        builder.startPurchasedDate(promotionModel.startPurchasedDate)
        builder.endPurchasedDate(promotionModel.endPurchasedDate)
        builder.submissionStartDate(promotionModel.submissionStartDate)
        builder.submissionEndDate(promotionModel.submissionEndDate)
        builder.minimumDollarAmount(promotionModel.minimumDollarAmount)
        builder.promotionType(promotionModel.promotionType)
        // The display is converted only when present; a missing display reaches the builder as
        // null rather than as an empty display.
        builder.promotionDisplay(promotionModel.promotionDisplay?.toDisplay())
        // The product indices are handed over exactly as the model holds them; no range check
        // against any product list is made here.
        builder.qualifiedProductIndices(promotionModel.qualifiedProductIndices)
        builder.rewardType(promotionModel.rewardType)
    }
}
