/*
 * Holds the display text, type labels and image addresses of one promotion as an immutable
 * Parcelable value, so it can be passed between Android components. Instances are built inside the
 * module through the nested Builder or the top-level builder function, because the constructor is
 * private. Every property is nullable and defaults to null, so a field that is never set stays
 * null. Equality compares all nine properties.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so all nine properties are
 * written and restored.
 */
@Parcelize
data class PromotionDisplay private constructor(
    @get:JvmName("id")
    val id: Int? = null,
    @get:JvmName("headline")
    val headline: String? = null,
    @get:JvmName("description")
    val description: String? = null,
    @get:JvmName("limitationDetails")
    val limitationDetails: String? = null,
    @get:JvmName("displayType")
    val displayType: String? = null,
    @get:JvmName("bannerType")
    val bannerType: String? = null,
    @get:JvmName("bannerText")
    val bannerText: String? = null,
    @get:JvmName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @get:JvmName("expandedImageUrl")
    val expandedImageUrl: String? = null
) : Parcelable {

    /**
     * Compares the nine properties in declaration order and returns false at the first mismatch.
     * hashCode and toString are still generated by the data class over the same properties, so
     * they stay consistent with this check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact runtime class means any non-PromotionDisplay or null argument is
        // unequal, and it makes the cast below safe.
        if (javaClass != other?.javaClass) return false

        other as PromotionDisplay

        if (id != other.id) return false
        if (headline != other.headline) return false
        if (description != other.description) return false
        if (limitationDetails != other.limitationDetails) return false
        if (displayType != other.displayType) return false
        if (bannerType != other.bannerType) return false
        if (bannerText != other.bannerText) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (expandedImageUrl != other.expandedImageUrl) return false

        return true
    }

    /**
     * Mutable collector for the nine fields; each setter stores its argument and returns the same
     * builder, so calls can be chained.
     */
    internal class Builder {
        private var id: Int? = null
        private var headline: String? = null
        private var description: String? = null
        private var limitationDetails: String? = null
        private var displayType: String? = null
        private var bannerType: String? = null
        private var bannerText: String? = null
        private var thumbnailUrl: String? = null
        private var expandedImageUrl: String? = null

        fun id(id: Int?) = apply { this.id = id }
        fun headline(headline: String?) = apply { this.headline = headline }
        fun description(description: String?) = apply { this.description = description }
        fun limitationDetails(limitationDetails: String?) =
            apply { this.limitationDetails = limitationDetails }

        fun displayType(displayType: String?) = apply { this.displayType = displayType }
        fun bannerType(bannerType: String?) = apply { this.bannerType = bannerType }
        fun bannerText(bannerText: String?) = apply { this.bannerText = bannerText }
        fun thumbnailUrl(thumbnailUrl: String?) = apply { this.thumbnailUrl = thumbnailUrl }
        fun expandedImageUrl(expandedImageUrl: String?) =
            apply { this.expandedImageUrl = expandedImageUrl }

        /**
         * Copies whatever values are set at the time of the call; calling it again after more
         * setter calls gives a new instance.
         */
        fun build() = PromotionDisplay(
            id = id,
            headline = headline,
            description = description,
            limitationDetails = limitationDetails,
            displayType = displayType,
            bannerType = bannerType,
            bannerText = bannerText,
            thumbnailUrl = thumbnailUrl,
            expandedImageUrl = expandedImageUrl
        )
    }
}

/**
 * Creates a fresh Builder, runs the caller's block on it, and builds, so PromotionDisplay { id(3)
 * } gives id 3 and null everywhere else.
 */
internal fun PromotionDisplay(initializer: PromotionDisplay.Builder.() -> Unit): PromotionDisplay =
    PromotionDisplay.Builder().apply(initializer).build()
