/*
 * Holds one review's five optional values as an immutable Parcelable object. Because the
 * constructor is private, outside code creates it only through the nested Builder, usually via the
 * trailing-lambda function at the end of the file. Hand-written equals, hashCode and toString
 * cover all five fields, giving data-class-like value semantics. The @get:JvmName annotations make
 * Java callers see getters such as date() instead of getDate().
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A single recent review.
 */
@Parcelize
class RecentReview private constructor(

    /**
     *  Date.
     */
    @get:JvmName("date")
    val date: String? = null,

    /**
     *  Name.
     */
    @get:JvmName("name")
    val name: String? = null,

    /**
     *  Title.
     */
    @get:JvmName("title")
    val title: String? = null,

    /**
     *  Description.
     */
    @get:JvmName("description")
    val description: String? = null,

    /**
     *  Rating.
     */
    @get:JvmName("rating")
    val rating: Float? = null

) : Parcelable {

    /**
     * Each parameter defaults to the current value, so review.copy(rating = 4.5f) keeps date,
     * name, title and description and replaces only the rating.
     */
    internal fun copy(
        date: String? = this.date,
        name: String? = this.name,
        title: String? = this.title,
        description: String? = this.description,
        rating: Float? = this.rating
    ) = RecentReview(date, name, title, description, rating)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecentReview

        if (date != other.date) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (rating != other.rating) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, in declaration order, multiplying by 31 at each
     * step; a null field adds 0, so a review with all five fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RecentReview(date=$date, name=$name, title=$title, description=$description, rating=$rating)"

    /**
     * Every setter returns this Builder so calls chain, and each build call produces a new
     * RecentReview from the current values.
     */
    class Builder {
        private var date: String? = null
        private var name: String? = null
        private var title: String? = null
        private var description: String? = null
        private var rating: Float? = null

        fun date(date: String?) = apply { this.date = date }

        fun name(name: String?) = apply { this.name = name }

        fun title(title: String?) = apply { this.title = title }

        fun description(description: String?) = apply { this.description = description }

        fun rating(rating: Float?) = apply { this.rating = rating }

        fun build() = RecentReview(
            date = date,
            name = name,
            title = title,
            description = description,
            rating = rating,
        )
    }
}

/**
 * Named like the class so a call reads as construction: RecentReview { rating(4f) } yields a
 * review with rating 4.0 and the other four fields null.
 */
inline fun RecentReview(initializer: RecentReview.Builder.() -> Unit) = RecentReview.Builder()
    .apply(initializer)
    .build()
