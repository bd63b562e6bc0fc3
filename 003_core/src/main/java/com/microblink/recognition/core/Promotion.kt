/*
 * Holds one promotion's settings as an immutable, parcelable value: ids and names, per-user
 * limits, submission and reward caps, purchase and submission date strings, a minimum dollar
 * amount, type strings, a PromotionDisplay and a list of qualified product indices. The
 * constructor is private, so callers get instances from Builder.build(), from the top-level
 * Promotion { } function that wraps the builder, or from the module-internal copy. Builder fields
 * start null and chained setters fill them before build passes them to the constructor. Every
 * field is nullable and defaults to null, and equals, hashCode and toString all cover every field
 * by value.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and the CREATOR from the primary constructor's
 * properties, so a new field must be added there to survive being parcelled. The get:JvmName
 * annotations give Java callers getters such as id() and name() instead of getId() and getName().
 */
@Parcelize
class Promotion private constructor(
    @get:JvmName("id") val id: Int? = null,
    @get:JvmName("name") val name: String? = null,
    @get:JvmName("slug") val slug: String? = null,
    @get:JvmName("promotionsPerReceipt") val promotionsPerReceipt: Int? = null,
    @get:JvmName("limitByUser") val limitByUser: Boolean? = null,
    @get:JvmName("limitByUserType") val limitByUserType: String? = null,
    @get:JvmName("limitByUserPerPromotion") val limitByUserPerPromotion: Int? = null,
    @get:JvmName("limitByUserReceiptCount") val limitByUserReceiptCount: Int? = null,
    @get:JvmName("limitByUserDays") val limitByUserDays: Int? = null,
    @get:JvmName("limitByUserDateType") val limitByUserDateType: String? = null,
    @get:JvmName("maxSubmissions") val maxSubmissions: Int? = null,
    @get:JvmName("maxRewards") val maxRewards: Int? = null,
    @get:JvmName("startPurchasedDate") val startPurchasedDate: String? = null,
    @get:JvmName("endPurchasedDate") val endPurchasedDate: String? = null,
    @get:JvmName("submissionStartDate") val submissionStartDate: String? = null,
    @get:JvmName("submissionEndDate") val submissionEndDate: String? = null,
    @get:JvmName("minimumDollarAmount") val minimumDollarAmount: Int? = null,
    @get:JvmName("promotionType") val promotionType: String? = null,
    @get:JvmName("rewardType") val rewardType: String? = null,
    @get:JvmName("promotionDisplay") val promotionDisplay: PromotionDisplay? = null,
    @get:JvmName("qualifiedProductIndices") val qualifiedProductIndices: List<Int>? = null
) : Parcelable {

    // Does by hand what a data class's copy would do. Each parameter defaults to this instance's
    // value, so copy(name = "x") changes only name. The new instance holds the same
    // PromotionDisplay and list references as this one, not copies of them.
    internal fun copy(
        id: Int? = this.id,
        name: String? = this.name,
        slug: String? = this.slug,
        promotionsPerReceipt: Int? = this.promotionsPerReceipt,
        limitByUser: Boolean? = this.limitByUser,
        limitByUserType: String? = this.limitByUserType,
        limitByUserPerPromotion: Int? = this.limitByUserPerPromotion,
        limitByUserReceiptCount: Int? = this.limitByUserReceiptCount,
        limitByUserDays: Int? = this.limitByUserDays,
        limitByUserDateType: String? = this.limitByUserDateType,
        maxSubmissions: Int? = this.maxSubmissions,
        maxRewards: Int? = this.maxRewards,
        startPurchasedDate: String? = this.startPurchasedDate,
        endPurchasedDate: String? = this.endPurchasedDate,
        submissionStartDate: String? = this.submissionStartDate,
        submissionEndDate: String? = this.submissionEndDate,
        minimumDollarAmount: Int? = this.minimumDollarAmount,
        promotionType: String? = this.promotionType,
        rewardType: String? = this.rewardType,
        promotionDisplay: PromotionDisplay? = this.promotionDisplay,
        qualifiedProductIndices: List<Int>? = this.qualifiedProductIndices
    ): Promotion = Promotion(
        id, name, slug, promotionsPerReceipt, limitByUser, limitByUserType,
        limitByUserPerPromotion, limitByUserReceiptCount, limitByUserDays,
        limitByUserDateType, maxSubmissions, maxRewards, startPurchasedDate,
        endPurchasedDate, submissionStartDate, submissionEndDate,
        minimumDollarAmount, promotionType, rewardType, promotionDisplay, qualifiedProductIndices
    )

    // Only instances of exactly this class compare equal
    override fun equals(other: Any?): Boolean {
        // Same reference is equal at once, without checking any field.
        if (this === other) return true
        // A null other yields a null class here, which never equals javaClass, so null returns
        // false without a separate check.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds, and it smart-casts other for the
        // field reads below.
        other as Promotion

        // Each != on a nullable field is a null-safe equals, so two nulls match and null never
        // matches a value. qualifiedProductIndices compares its elements in order, and
        // promotionDisplay uses PromotionDisplay's own equals.
        if (id != other.id) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (promotionsPerReceipt != other.promotionsPerReceipt) return false
        if (limitByUser != other.limitByUser) return false
        if (limitByUserType != other.limitByUserType) return false
        if (limitByUserPerPromotion != other.limitByUserPerPromotion) return false
        if (limitByUserReceiptCount != other.limitByUserReceiptCount) return false
        if (limitByUserDays != other.limitByUserDays) return false
        if (limitByUserDateType != other.limitByUserDateType) return false
        if (maxSubmissions != other.maxSubmissions) return false
        if (maxRewards != other.maxRewards) return false
        if (startPurchasedDate != other.startPurchasedDate) return false
        if (endPurchasedDate != other.endPurchasedDate) return false
        if (submissionStartDate != other.submissionStartDate) return false
        if (submissionEndDate != other.submissionEndDate) return false
        if (minimumDollarAmount != other.minimumDollarAmount) return false
        if (promotionType != other.promotionType) return false
        if (rewardType != other.rewardType) return false
        if (promotionDisplay != other.promotionDisplay) return false
        if (qualifiedProductIndices != other.qualifiedProductIndices) return false

        return true
    }

    // Must stay consistent with equals: every field compared there feeds in here, so adding a
    // field to one needs adding it to the other. Each step multiplies the running value by 31 and
    // adds the next field's hash, with null as 0. Int arithmetic wraps silently on overflow.
    override fun hashCode(): Int {
        // Int fields add their value directly. For example, id = 1 with name null gives 31 * 1 + 0
        // = 31 after the next line, and 961 once slug is also null. A field holding 0 hashes the
        // same as null, but equals still tells them apart.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (promotionsPerReceipt ?: 0)
        // Boolean hashes on the JVM are 1231 for true and 1237 for false, so true, false and null
        // each contribute differently.
        result = 31 * result + (limitByUser?.hashCode() ?: 0)
        result = 31 * result + (limitByUserType?.hashCode() ?: 0)
        result = 31 * result + (limitByUserPerPromotion ?: 0)
        result = 31 * result + (limitByUserReceiptCount ?: 0)
        result = 31 * result + (limitByUserDays ?: 0)
        result = 31 * result + (limitByUserDateType?.hashCode() ?: 0)
        result = 31 * result + (maxSubmissions ?: 0)
        result = 31 * result + (maxRewards ?: 0)
        result = 31 * result + (startPurchasedDate?.hashCode() ?: 0)
        result = 31 * result + (endPurchasedDate?.hashCode() ?: 0)
        result = 31 * result + (submissionStartDate?.hashCode() ?: 0)
        result = 31 * result + (submissionEndDate?.hashCode() ?: 0)
        result = 31 * result + (minimumDollarAmount ?: 0)
        result = 31 * result + (promotionType?.hashCode() ?: 0)
        result = 31 * result + (rewardType?.hashCode() ?: 0)
        result = 31 * result + (promotionDisplay?.hashCode() ?: 0)
        // A List hash depends on its elements in order, so reordered indices give a different
        // result, matching equals.
        result = 31 * result + (qualifiedProductIndices?.hashCode() ?: 0)
        return result
    }

    // Null fields print as "null". The list and promotionDisplay print through their own toString.
    override fun toString(): String {
        return "Promotion(id=$id, name=$name, slug=$slug, promotionsPerReceipt=$promotionsPerReceipt, " +
            "limitByUser=$limitByUser, limitByUserType=$limitByUserType, " +
            "limitByUserPerPromotion=$limitByUserPerPromotion, " +
            "limitByUserReceiptCount=$limitByUserReceiptCount, limitByUserDays=$limitByUserDays, " +
            "limitByUserDateType=$limitByUserDateType, maxSubmissions=$maxSubmissions, " +
            "maxRewards=$maxRewards, startPurchasedDate=$startPurchasedDate, " +
            "endPurchasedDate=$endPurchasedDate, submissionStartDate=$submissionStartDate, " +
            "submissionEndDate=$submissionEndDate, minimumDollarAmount=$minimumDollarAmount, " +
            "promotionType=$promotionType, rewardType=$rewardType, promotionDisplay=$promotionDisplay, " +
            "qualifiedProductIndices=$qualifiedProductIndices)"
    }

    // Mutable collector for the constructor's arguments. Fields it never sets stay null in the
    // built Promotion.
    class Builder {
        private var id: Int? = null
        private var name: String? = null
        private var slug: String? = null
        private var promotionsPerReceipt: Int? = null
        private var limitByUser: Boolean? = null
        private var limitByUserType: String? = null
        private var limitByUserPerPromotion: Int? = null
        private var limitByUserReceiptCount: Int? = null
        private var limitByUserDays: Int? = null
        private var limitByUserDateType: String? = null
        private var maxSubmissions: Int? = null
        private var maxRewards: Int? = null
        private var startPurchasedDate: String? = null
        private var endPurchasedDate: String? = null
        private var submissionStartDate: String? = null
        private var submissionEndDate: String? = null
        private var minimumDollarAmount: Int? = null
        private var promotionType: String? = null
        private var rewardType: String? = null
        private var promotionDisplay: PromotionDisplay? = null
        private var qualifiedProductIndices: List<Int>? = null

        /**
         * Each setter assigns one field and returns this builder through apply, so calls chain as
         * Builder().id(1).name("a"). Passing null clears a value set earlier, and setting a field
         * twice keeps the last value.
         */
        fun id(id: Int?) = apply { this.id = id }
        fun name(name: String?) = apply { this.name = name }
        fun slug(slug: String?) = apply { this.slug = slug }
        fun promotionsPerReceipt(promotionsPerReceipt: Int?) =
            apply { this.promotionsPerReceipt = promotionsPerReceipt }

        fun limitByUser(limitByUser: Boolean?) = apply { this.limitByUser = limitByUser }
        fun limitByUserType(limitByUserType: String?) =
            apply { this.limitByUserType = limitByUserType }

        fun limitByUserPerPromotion(limitByUserPerPromotion: Int?) =
            apply { this.limitByUserPerPromotion = limitByUserPerPromotion }

        fun limitByUserReceiptCount(limitByUserReceiptCount: Int?) =
            apply { this.limitByUserReceiptCount = limitByUserReceiptCount }

        fun limitByUserDays(limitByUserDays: Int?) = apply { this.limitByUserDays = limitByUserDays }
        fun limitByUserDateType(limitByUserDateType: String?) =
            apply { this.limitByUserDateType = limitByUserDateType }

        fun maxSubmissions(maxSubmissions: Int?) = apply { this.maxSubmissions = maxSubmissions }
        fun maxRewards(maxRewards: Int?) = apply { this.maxRewards = maxRewards }
        fun startPurchasedDate(startPurchasedDate: String?) =
            apply { this.startPurchasedDate = startPurchasedDate }

        fun endPurchasedDate(endPurchasedDate: String?) =
            apply { this.endPurchasedDate = endPurchasedDate }

        fun submissionStartDate(submissionStartDate: String?) =
            apply { this.submissionStartDate = submissionStartDate }

        fun submissionEndDate(submissionEndDate: String?) =
            apply { this.submissionEndDate = submissionEndDate }

        fun minimumDollarAmount(minimumDollarAmount: Int?) =
            apply { this.minimumDollarAmount = minimumDollarAmount }

        fun promotionType(promotionType: String?) = apply { this.promotionType = promotionType }
        fun rewardType(rewardType: String?) = apply { this.rewardType = rewardType }
        fun promotionDisplay(promotionDisplay: PromotionDisplay?) =
            apply { this.promotionDisplay = promotionDisplay }

        fun qualifiedProductIndices(qualifiedProductIndices: List<Int>?) =
            apply { this.qualifiedProductIndices = qualifiedProductIndices }

        /**
         * Applies no validation, so a builder with no setters called yields a promotion whose
         * fields are all null. Each call makes a new Promotion from the current fields, and later
         * setter calls do not change instances already built, though a list passed in stays shared
         * with them.
         */
        fun build() = Promotion(
            id, name, slug, promotionsPerReceipt, limitByUser, limitByUserType,
            limitByUserPerPromotion, limitByUserReceiptCount, limitByUserDays,
            limitByUserDateType, maxSubmissions, maxRewards, startPurchasedDate,
            endPurchasedDate, submissionStartDate, submissionEndDate,
            minimumDollarAmount, promotionType, rewardType, promotionDisplay, qualifiedProductIndices
        )
    }
}

/**
 * Runs the initializer on a new builder, so Promotion { id(1) } gives a promotion whose other
 * fields are null.
 */
internal fun Promotion(initializer: Promotion.Builder.() -> Unit): Promotion =
    Promotion.Builder().apply(initializer).build()
