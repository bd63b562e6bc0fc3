/*
 * Describes one preview frame as a byte source plus its height, width, rotation and row stride.
 * Equality, hashing and the string form are written out over all five fields. The nested Builder
 * and the top-level Preview(block) function let callers set fields by name. Every field must be
 * set before build is called.
 */
package com.microblink.recognition.core

data class Preview(
    @get:JvmName("source") val source: ByteSource,
    @get:JvmName("height") val height: Int,
    @get:JvmName("width") val width: Int,
    @get:JvmName("rotation") val rotation: Int,
    @get:JvmName("rowStride") val rowStride: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and every other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as Preview

        if (source != other.source) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (rotation != other.rotation) return false
        if (rowStride != other.rowStride) return false

        return true
    }

    /**
     * Folds the fields in the same order that equals checks them, multiplying by 31 at each step,
     * so equal previews always hash alike.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + height
        result = 31 * result + width
        result = 31 * result + rotation
        result = 31 * result + rowStride
        return result
    }

    override fun toString(): String =
        "CameraFrame(source=$source, height=$height, width=$width, rotation=$rotation, rowStride=$rowStride)"

    class Builder {
        private var source: ByteSource? = null
        private var height: Int? = null
        private var width: Int? = null
        private var rotation: Int? = null
        private var rowStride: Int? = null

        fun source(source: ByteSource) = apply { this.source = source }

        fun width(width: Int) = apply { this.width = width }

        fun height(height: Int) = apply { this.height = height }

        fun rotation(rotation: Int) = apply { this.rotation = rotation }

        fun rowStride(rowStride: Int) = apply { this.rowStride = rowStride }

        /**
         * Each !! throws NullPointerException if its setter was never called, so all five setters
         * must run before build, in any order.
         */
        fun build() = Preview(source!!, height!!, width!!, rotation!!, rowStride!!)
    }
}

/**
 * Builds a [Preview] by configuring a [Preview.Builder].
 */
fun Preview(block: Preview.Builder.() -> Unit): Preview = Preview.Builder().apply(block).build()
