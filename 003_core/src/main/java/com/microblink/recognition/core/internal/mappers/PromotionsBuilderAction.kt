/*
 * Maps a promotions model onto a Promotions builder. Status and message pass through unchanged,
 * while the targeted and untargeted groups are each converted by the shared promotions extension
 * and are passed as null when missing.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Promotions
import com.microblink.recognition.core.internal.models.PromotionsModel

internal class PromotionsBuilderAction(private val promotionsModel: PromotionsModel) :
    (Promotions.Builder) -> Unit {

    override fun invoke(builder: Promotions.Builder) {
        builder.status(promotionsModel.status)
        builder.message(promotionsModel.message)
        builder.targeted(promotionsModel.targeted?.toPromotions())
        builder.unTargeted(promotionsModel.unTargeted?.toPromotions())
    }
}
