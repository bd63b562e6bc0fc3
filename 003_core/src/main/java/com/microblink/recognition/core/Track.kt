/*
 * Describes one indexed box by its four edges and converts it to an Android RectF. Instances come
 * only from the nested Builder, used directly or through the Track lambda function, because the
 * constructor is private. Unlike TopReview, every field is required. Equality and hashing cover
 * all five values.
 */
package com.microblink.recognition.core

import android.graphics.RectF

public class Track private constructor(
    @get:JvmName("index")
    val index: Long,
    @get:JvmName("left")
    val left: Float,
    @get:JvmName("top")
    val top: Float,
    @get:JvmName("right")
    val right: Float,
    @get:JvmName("bottom")
    val bottom: Float
) {
    internal fun copy(
        index: Long = this.index,
        left: Float = this.left,
        top: Float = this.top,
        right: Float = this.right,
        bottom: Float = this.bottom
    ): Track = Track(index, left, top, right, bottom)

    /**
     * Only another Track with the same index and the same four edges is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Track
        if (index != other.index) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String =
        "Track(index=$index, left=$left, top=$top, right=$right, bottom=$bottom)"

    /**
     * Returns a new RectF on each call. Edge order is not checked, so left=10 and right=5 are
     * passed through unchanged.
     */
    fun toRect(): RectF = RectF(left, top, right, bottom)

    class Builder {
        // Each field starts as null so that build can detect which setters were never called.
        private var index: Long? = null
        private var left: Float? = null
        private var top: Float? = null
        private var right: Float? = null
        private var bottom: Float? = null

        fun index(index: Long): Builder {
            this.index = index
            return this
        }

        fun left(left: Float): Builder {
            this.left = left
            return this
        }

        fun top(top: Float): Builder {
            this.top = top
            return this
        }

        fun right(right: Float): Builder {
            this.right = right
            return this
        }

        fun bottom(bottom: Float): Builder {
            this.bottom = bottom
            return this
        }

        // Each !! throws NullPointerException for a field that was never set. For example, a
        // builder given index, left, top and right but no bottom fails here.
        fun build(): Track = Track(
            index = index!!,
            left = left!!,
            top = top!!,
            right = right!!,
            bottom = bottom!!
        )
    }
}

/**
 * Builds the Track inside the lambda and throws if any field is missing.
 */
fun Track(initializer: Track.Builder.() -> Unit): Track = Track.Builder().apply(initializer).build()
