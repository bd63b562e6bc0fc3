/*
 * Parcelable aggregate of optional reviews, dietary and nutrition parts, made through the nested
 * Builder where every part defaults to null. Equality and hashing cover all three parts, so two
 * instances match exactly when each part is equal or null on both sides.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Discovery private constructor(
    @get:JvmName("reviews") val reviews: Reviews? = null,
    @get:JvmName("dietary") val dietary: Dietary? = null,
    @get:JvmName("nutrition") val nutrition: Nutrition? = null,
) : Parcelable {

    internal fun copy(
        reviews: Reviews? = this.reviews,
        dietary: Dietary? = this.dietary,
        nutrition: Nutrition? = this.nutrition,
    ): Discovery = Discovery(reviews, dietary, nutrition)

    override fun toString(): String =
        "Discovery(reviews=$reviews, dietary=$dietary, nutrition=$nutrition)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Discovery

        if (reviews != other.reviews) return false
        if (dietary != other.dietary) return false
        if (nutrition != other.nutrition) return false

        return true
    }

    /**
     * Starts from the reviews hash and folds in dietary and nutrition with 31; a null part adds 0,
     * so an instance with nothing set hashes to 0.
     */
    override fun hashCode(): Int {
        var result = reviews?.hashCode() ?: 0
        result = 31 * result + (dietary?.hashCode() ?: 0)
        result = 31 * result + (nutrition?.hashCode() ?: 0)
        return result
    }

    class Builder {

        private var reviews: Reviews? = null
        private var dietary: Dietary? = null
        private var nutrition: Nutrition? = null

        fun reviews(reviews: Reviews?) = apply {
            this.reviews = reviews
        }

        fun dietary(dietary: Dietary?) = apply {
            this.dietary = dietary
        }

        fun nutrition(nutrition: Nutrition?) = apply {
            this.nutrition = nutrition
        }

        /**
         * Reads the builder's current values, so further setter calls affect only later builds.
         */
        fun build(): Discovery = Discovery(reviews, dietary, nutrition)
    }
}
