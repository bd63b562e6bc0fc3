/*
 * Holds two optional x/y points as nullable doubles in an immutable parcelable value. The
 * constructor is private, so instances come only from the builder, the lambda factory at the
 * bottom or the internal copy. Equality, hashing and the text form all cover the same four fields.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Coordinates private constructor(
    @get:JvmName("oneX") val oneX: Double? = null,
    @get:JvmName("oneY") val oneY: Double? = null,
    @get:JvmName("twoX") val twoX: Double? = null,
    @get:JvmName("twoY") val twoY: Double? = null
) : Parcelable {

    internal fun copy(
        oneX: Double? = this.oneX,
        oneY: Double? = this.oneY,
        twoX: Double? = this.twoX,
        twoY: Double? = this.twoY
    ): Coordinates = Coordinates(oneX, oneY, twoX, twoY)

    /**
     * Two instances are equal only when they are of exactly the same class and all four fields
     * match, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Coordinates

        if (oneX != other.oneX) return false
        if (oneY != other.oneY) return false
        if (twoX != other.twoX) return false
        if (twoY != other.twoY) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with every field null hashes to 0.
        var result = oneX?.hashCode() ?: 0
        result = 31 * result + (oneY?.hashCode() ?: 0)
        result = 31 * result + (twoX?.hashCode() ?: 0)
        result = 31 * result + (twoY?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Coordinates(oneX=$oneX, oneY=$oneY, twoX=$twoX, twoY=$twoY)"

    /**
     * Every setter is optional; fields left unset stay null, so build never fails.
     */
    class Builder {
        private var oneX: Double? = null
        private var oneY: Double? = null
        private var twoX: Double? = null
        private var twoY: Double? = null

        fun oneX(oneX: Double?) = apply { this.oneX = oneX }
        fun oneY(oneY: Double?) = apply { this.oneY = oneY }
        fun twoX(twoX: Double?) = apply { this.twoX = twoX }
        fun twoY(twoY: Double?) = apply { this.twoY = twoY }

        fun build(): Coordinates  = Coordinates(oneX, oneY, twoX, twoY)
    }
}

inline fun Coordinates(initializer: Coordinates.Builder.() -> Unit): Coordinates =
    Coordinates.Builder().apply(initializer).build()
