package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A class representing a nutrition fact from a nutrition fact panel.
 * All of its values are optional.
 */
@Parcelize
data class Nutrition private constructor(val name: String? = null, val amount: String? = null, val dailyValue: String? = null, val measurement: String? = null): Parcelable {

    /**
     * Every setter accepts null and returns this builder, so calls chain in any order. build never
     * fails, and any field left unset stays null in the result.
     */
    class Builder {
        private var name: String? = null
        private var amount: String? = null
        private var dailyValue: String? = null
        private var measurement: String? = null

        fun amount(amount: String?) = apply { this.amount = amount }

        fun dailyValue(dailyValue: String?) = apply { this.dailyValue = dailyValue }

        fun measurement(measurement: String?) = apply { this.measurement = measurement }

        fun name(name: String?) = apply { this.name = name }

        fun build() = Nutrition(name, amount, dailyValue, measurement)
    }
}

/**
 * Builds a [Nutrition] by configuring a [Nutrition.Builder].
 */
fun Nutrition(initializer: Nutrition.Builder.() -> Unit): Nutrition = Nutrition.Builder().apply(initializer).build()
