/*
 * Parcelable holder of four optional lists, each null until set, with value equality over all four
 * of them. Instances come from the nested Builder or, inside this module, from copy, which keeps
 * every field that is not passed in.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Dietary private constructor(
    @get:JvmName("nutrition") val nutrition: List<Nutrition>? = null,
    @get:JvmName("dietaryTags") val dietaryTags: List<String>? = null,
    @get:JvmName("allergenTags") val allergenTags: List<String>? = null,
    @get:JvmName("ingredients") val ingredients: List<String>? = null,
) : Parcelable {

    internal fun copy(
        nutrition: List<Nutrition>? = this.nutrition,
        dietaryTags: List<String>? = this.dietaryTags,
        allergenTags: List<String>? = this.allergenTags,
        ingredients: List<String>? = this.ingredients,
    ): Dietary = Dietary(nutrition, dietaryTags, allergenTags, ingredients)

    /**
     * Equal only when the runtime class matches and all four lists are equal, where two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Dietary

        if (nutrition != other.nutrition) return false
        if (dietaryTags != other.dietaryTags) return false
        if (allergenTags != other.allergenTags) return false
        if (ingredients != other.ingredients) return false

        return true
    }

    /**
     * Folds the field hashes together with the multiplier 31 and treats null as 0, so an all-null
     * instance hashes to 0 and one with only ingredients set hashes to that list's own hash.
     */
    override fun hashCode(): Int {
        var result = nutrition?.hashCode() ?: 0
        result = 31 * result + (dietaryTags?.hashCode() ?: 0)
        result = 31 * result + (allergenTags?.hashCode() ?: 0)
        result = 31 * result + (ingredients?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Dietary(nutrition=$nutrition, dietaryTags=$dietaryTags, allergenTags=$allergenTags, ingredients=$ingredients)"

    /**
     * Each setter returns this builder for chaining and accepts null to clear a field; build
     * passes the current list references straight to the constructor without copying them, so one
     * builder can yield several instances.
     */
    class Builder {

        private var nutrition: List<Nutrition>? = null
        private var dietaryTags: List<String>? = null
        private var allergenTags: List<String>? = null
        private var ingredients: List<String>? = null

        fun nutrition(nutrition: List<Nutrition>?) = apply {
            this.nutrition = nutrition
        }

        fun dietaryTags(dietaryTags: List<String>?) = apply {
            this.dietaryTags = dietaryTags
        }

        fun allergenTags(allergenTags: List<String>?) = apply {
            this.allergenTags = allergenTags
        }

        fun ingredients(ingredients: List<String>?) = apply {
            this.ingredients = ingredients
        }

        fun build(): Dietary = Dietary(nutrition, dietaryTags, allergenTags, ingredients)
    }
}
