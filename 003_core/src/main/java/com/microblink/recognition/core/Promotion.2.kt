package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines the promotion.
 */
@Parcelize
data class Promotion private constructor(
    @JvmField val id: Int? = null,
    @JvmField val programId: String? = null,
    @JvmField val conversionGoal: String? = null,
    @JvmField val signature: Signature? = null,
    @JvmField val type: PromotionType? = null,
    @JvmField val display: PromotionDisplay? = null,
    @JvmField val voucher: PromotionVoucher? = null
) : Parcelable {

    /**
     * Every setter returns the builder for chaining. Passing null clears a value set earlier, and
     * build() accepts any combination, including all nulls.
     */
    internal class Builder {
        private var id: Int? = null
        private var programId: String? = null
        private var conversionGoal: String? = null

        private var signature: Signature? = null
        private var type: PromotionType? = null
        private var display: PromotionDisplay? = null
        private var voucher: PromotionVoucher? = null

        fun id(id: Int?) = apply { this.id = id }

        fun programId(programId: String?) = apply { this.programId = programId }

        fun conversionGoal(conversionGoal: String?) = apply { this.conversionGoal = conversionGoal }

        fun signature(signature: Signature?) = apply { this.signature = signature }
        fun type(type: PromotionType?) = apply { this.type = type }
        fun display(display: PromotionDisplay?) = apply { this.display = display }
        fun voucher(voucher: PromotionVoucher?) = apply { this.voucher = voucher }

        fun build() = Promotion(
            id = id,
            programId = programId,
            conversionGoal = conversionGoal,
            signature = signature,
            type = type,
            display = display,
            voucher = voucher
        )
    }
}

/**
 * Runs the initializer on a new builder, so Promotion { id(1) } gives a promotion whose other six
 * fields are null.
 */
internal fun Promotion(initializer: Promotion.Builder.() -> Unit): Promotion =
    Promotion.Builder().apply(initializer).build()
