/*
 * Holds an immutable, parcelable set of optional review fields that callers can only assemble
 * through the nested Builder, because the constructor is private. Kotlin callers can also use the
 * TopReview lambda function at the bottom. Equality, hashing and string form are written by hand
 * over all five fields, so two reviews with the same values compare equal. The internal copy makes
 * a new instance with chosen fields replaced.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public class TopReview private constructor(
    @get:JvmName("date")
    val date: String? = null,
    @get:JvmName("name")
    val name: String? = null,
    @get:JvmName("title")
    val title: String? = null,
    @get:JvmName("description")
    val description: String? = null,
    @get:JvmName("rating")
    val rating: Float? = null
) : Parcelable {

    /**
     * Requires the exact same runtime class, then compares each nullable field; two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TopReview
        if (date != other.date) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (rating != other.rating) return false
        return true
    }

    /**
     * Folds the field hashes with the multiplier 31 and uses 0 for a null field, so equal reviews
     * always hash alike.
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
        "TopReview(date=$date, name=$name, title=$title, description=$description, rating=$rating)"

    internal fun copy(
        date: String? = this.date,
        name: String? = this.name,
        title: String? = this.title,
        description: String? = this.description,
        rating: Float? = this.rating
    ): TopReview = TopReview(date, name, title, description, rating)

    class Builder {
        private var date: String? = null
        private var name: String? = null
        private var title: String? = null
        private var description: String? = null
        private var rating: Float? = null

        fun date(date: String?): Builder {
            this.date = date
            return this
        }

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun description(description: String?): Builder {
            this.description = description
            return this
        }

        fun rating(rating: Float?): Builder {
            this.rating = rating
            return this
        }

        // Fields that were never set stay null, so build never throws; an empty builder yields a
        // review with every field null.
        fun build(): TopReview = TopReview(
            date = date,
            name = name,
            title = title,
            description = description,
            rating = rating
        )
    }
}

/**
 * Allows calls such as TopReview { name("a"); rating(4f) }; the values returned by the setters are
 * ignored inside the lambda.
 */
fun TopReview(initializer: TopReview.Builder.() -> Unit): TopReview = TopReview.Builder().apply(initializer).build()
