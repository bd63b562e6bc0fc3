/*
 * Holds one detected box as an immutable value: an id, a score and left, top, right and bottom
 * edges, built through its builder or the lambda factory at the bottom. Unlike Coordinates, every
 * field is required and non-null, and toRect turns the edges into an Android RectF.
 */
package com.microblink.recognition.core

import android.graphics.RectF

class Detection private constructor(
    @get:JvmName("id") val id: Long,
    @get:JvmName("score") val score: Float,
    @get:JvmName("left") val left: Float,
    @get:JvmName("top") val top: Float,
    @get:JvmName("right") val right: Float,
    @get:JvmName("bottom") val bottom: Float
) {
    internal fun copy(
        id: Long = this.id,
        score: Float = this.score,
        left: Float = this.left,
        top: Float = this.top,
        right: Float = this.right,
        bottom: Float = this.bottom
    ): Detection = Detection(id, score, left, top, right, bottom)

    /**
     * Equal only for the exact same class with all six fields matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Detection

        if (id != other.id) return false
        if (score != other.score) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String =
        "Detection(id=$id, score=$score, left=$left, top=$top, right=$right, bottom=$bottom)"

    /**
     * Edges are passed as stored, without reordering, so left greater than right gives a RectF
     * with negative width.
     */
    fun toRect(): RectF = RectF(left, top, right, bottom)

    class Builder {
        private var id: Long? = null
        private var score: Float? = null
        private var left: Float? = null
        private var top: Float? = null
        private var right: Float? = null
        private var bottom: Float? = null

        fun id(id: Long) = apply { this.id = id }
        fun score(score: Float) = apply { this.score = score }
        fun left(left: Float) = apply { this.left = left }
        fun top(top: Float) = apply { this.top = top }
        fun right(right: Float) = apply { this.right = right }
        fun bottom(bottom: Float) = apply { this.bottom = bottom }

        // Each field must have been set: any one left unset makes its !! throw a
        // NullPointerException, so a builder given only id and score fails here.
        fun build() = Detection(
            id!!, score!!, left!!, top!!, right!!, bottom!!
        )
    }
}
/**
 * Runs the lambda on a fresh builder, then builds, so the same required-field rule applies.
 */
inline fun Detection(initializer: Detection.Builder.() -> Unit): Detection =
    Detection.Builder().apply(initializer).build()
