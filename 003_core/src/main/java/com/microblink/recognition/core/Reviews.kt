/*
 * Bundles an optional average rating, a list of string maps of aggregate ratings, and lists of top
 * and recent reviews into one immutable Parcelable value. Because the constructor is private, it
 * is created through the nested Builder or the trailing-lambda function at the end of the file.
 * Its equals and hashCode defer to the list and map implementations, so comparison goes element by
 * element and depends on order. Each nested RecentReview is compared field by field through its
 * own equals.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ratings summary together with top and recent reviews.
 */
@Parcelize
class Reviews private constructor(

    /**
     *  Total average ratings.
     */
    @get:JvmName("totalAverageRatings")
    val totalAverageRatings: Float? = null,

    /**
     *  Aggregate ratings.
     */
    @get:JvmName("aggregateRatings")
    val aggregateRatings: List<Map<String, String>>? = null,

    /**
     *  Top reviews.
     */
    @get:JvmName("topReviews")
    val topReviews: List<TopReview>? = null,

    /**
     *  Recent reviews.
     */
    @get:JvmName("recentReviews")
    val recentReviews: List<RecentReview>? = null

) : Parcelable {

    /**
     * The defaults reuse the current references, so a copy shares its lists with the original
     * rather than duplicating them.
     */
    internal fun copy(
        totalAverageRatings: Float? = this.totalAverageRatings,
        aggregateRatings: List<Map<String, String>>? = this.aggregateRatings,
        topReviews: List<TopReview>? = this.topReviews,
        recentReviews: List<RecentReview>? = this.recentReviews
    ) = Reviews(totalAverageRatings, aggregateRatings, topReviews, recentReviews)

    /**
     * A null list and an empty list are unequal here, and the same reviews in a different order
     * also make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Reviews

        if (totalAverageRatings != other.totalAverageRatings) return false
        if (aggregateRatings != other.aggregateRatings) return false
        if (topReviews != other.topReviews) return false
        if (recentReviews != other.recentReviews) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalAverageRatings?.hashCode() ?: 0
        result = 31 * result + (aggregateRatings?.hashCode() ?: 0)
        result = 31 * result + (topReviews?.hashCode() ?: 0)
        result = 31 * result + (recentReviews?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Reviews(totalAverageRatings=$totalAverageRatings, aggregateRatings=$aggregateRatings, " +
            "topReviews=$topReviews, recentReviews=$recentReviews)"

    /**
     * The setters store the given lists as they are and build does not copy them, so mutating a
     * MutableList after passing it in also changes the built Reviews.
     */
    class Builder {
        private var totalAverageRatings: Float? = null
        private var aggregateRatings: List<Map<String, String>>? = null
        private var topReviews: List<TopReview>? = null
        private var recentReviews: List<RecentReview>? = null

        fun totalAverageRatings(totalAverageRatings: Float?) = apply { this.totalAverageRatings = totalAverageRatings }

        fun aggregateRatings(aggregateRatings: List<Map<String, String>>?) =
            apply { this.aggregateRatings = aggregateRatings }

        fun topReviews(topReviews: List<TopReview>?) = apply { this.topReviews = topReviews }

        fun recentReviews(recentReviews: List<RecentReview>?) = apply { this.recentReviews = recentReviews }

        fun build() = Reviews(
            totalAverageRatings = totalAverageRatings,
            aggregateRatings = aggregateRatings,
            topReviews = topReviews,
            recentReviews = recentReviews,
        )
    }
}

/**
 * Reviews { totalAverageRatings(4.2f) } builds an instance with only the average set and all three
 * lists null.
 */
inline fun Reviews(initializer: Reviews.Builder.() -> Unit) = Reviews.Builder()
    .apply(initializer)
    .build()
