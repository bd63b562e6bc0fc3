/*
 * Holds one promotion's settings as decoded with kotlinx.serialization, mapping the snake_case
 * keys given in each @SerialName to Kotlin properties. The nested display data is decoded through
 * PromotionDisplayModel, which the serialization plugin requires to be serializable as well. Date
 * fields are kept as raw strings and are not parsed here.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PromotionModel(
    val id: Int? = null,
    @SerialName("promotion_name")
    val name: String? = null,
    val slug: String? = null,
    @SerialName("promotions_per_receipt")
    val promotionsPerReceipt: Int? = null,
    @SerialName("limit_by_user")
    val limitByUser: Boolean? = null,
    @SerialName("limit_by_user_type")
    val limitByUserType: String? = null,
    @SerialName("limit_by_user_per_promotion")
    val limitByUserPerPromotion: Int? = null,
    @SerialName("limit_by_user_receipt_count")
    val limitByUserReceiptCount: Int? = null,
    @SerialName("limit_by_user_days")
    val limitByUserDays: Int? = null,
    @SerialName("limit_by_user_date_type")
    val limitByUserDateType: String? = null,
    @SerialName("max_submissions")
    val maxSubmissions: Int? = null,
    @SerialName("max_rewards")
    val maxRewards: Int? = null,
    @SerialName("start_purchased_date")
    val startPurchasedDate: String? = null,
    @SerialName("end_purchased_date")
    val endPurchasedDate: String? = null,
    @SerialName("submission_start_date")
    val submissionStartDate: String? = null,
    @SerialName("submission_end_date")
    val submissionEndDate: String? = null,
    @SerialName("minimum_dollar_amount")
    val minimumDollarAmount: Int? = null,
    @SerialName("promotion_type")
    val promotionType: String? = null,
    @SerialName("reward_type")
    val rewardType: String? = null,
    @SerialName("promotion_display")
    val promotionDisplay: PromotionDisplayModel? = null,
    @SerialName("qualified_product_indices")
    val qualifiedProductIndices: List<Int>? = null
)
