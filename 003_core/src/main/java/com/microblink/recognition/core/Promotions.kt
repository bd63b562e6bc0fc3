/*
 * Carries a status, a message and two optional lists of Promotion items, targeted and untargeted,
 * as a Parcelable value. Instances come from the internal Builder, either through the top-level
 * builder function or through the shared empty NONE constant. Identity, hashing and printing
 * depend only on the two lists.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Promotions private constructor(
    @get:JvmName("status")
    val status: String? = null,
    @get:JvmName("message")
    val message: String? = null,
    @get:JvmName("targeted")
    val targeted: List<Promotion>? = null,
    @get:JvmName("unTargeted")
    val unTargeted: List<Promotion>? = null
) : Parcelable {

    // Equality, hashing and the string form only take the promotion lists into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Promotions

        if (targeted != other.targeted) return false
        if (unTargeted != other.unTargeted) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two list hashes and uses 0 for a null list, so an instance with both lists
        // null hashes to 0.
        var result = targeted?.hashCode() ?: 0
        result = 31 * result + (unTargeted?.hashCode() ?: 0)
        return result
    }

    /**
     * The text leaves out status and message, so instances that differ only in those fields print
     * the same.
     */
    override fun toString(): String {
        return "Promotions(targeted=$targeted, untargeted=$unTargeted)"
    }

    /**
     * Unset fields stay null, and build passes the current values straight to the private
     * constructor.
     */
    internal class Builder {
        private var status: String? = null
        private var message: String? = null
        private var targeted: List<Promotion>? = null
        private var unTargeted: List<Promotion>? = null

        fun status(status: String?) = apply { this.status = status }
        fun message(message: String?) = apply { this.message = message }
        fun unTargeted(unTargeted: List<Promotion>?) = apply { this.unTargeted = unTargeted }
        fun targeted(targeted: List<Promotion>?) = apply { this.targeted = targeted }

        fun build() = Promotions(
            status = status,
            message = message,
            targeted = targeted,
            unTargeted = unTargeted
        )
    }

    companion object {
        /**
         * JvmField exposes the constant to Java as a static field. Every field in it is null, and
         * it equals any instance whose two lists are both null.
         */
        @JvmField
        val NONE: Promotions = Promotions { }
    }
}

/**
 * Runs the block on a new Builder and builds the result, so an empty block gives an instance equal
 * to NONE.
 */
internal fun Promotions(initializer: Promotions.Builder.() -> Unit): Promotions =
    Promotions.Builder().apply(initializer).build()
