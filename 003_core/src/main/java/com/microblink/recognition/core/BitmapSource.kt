/*
 * Wraps an Android Bitmap so it can be converted to encoded bytes, Base64 text or YUV bytes. You
 * create it with the Builder or with the inline block function. Each conversion calls an internal
 * extension that returns a Result, and throws that Result's failure instead of returning it.
 */
package com.microblink.recognition.core

import android.graphics.Bitmap
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.toBytes
import com.microblink.recognition.core.internal.toYuvBytes
import io.ktor.util.encodeBase64

class BitmapSource private constructor(
    @get:JvmName("bitmap")
    val bitmap: Bitmap,
) {
    class Builder {
        private var bitmap: Bitmap? = null

        fun bitmap(bitmap: Bitmap) = apply {
            this.bitmap = bitmap
        }

        /**
         * Throws NullPointerException if bitmap() was never called on this Builder.
         */
        fun build(): BitmapSource {
            return BitmapSource(
                bitmap = this.bitmap!!
            )
        }
    }

    /**
     * The output format depends on the given FrameSettings, and the same conversion is used for
     * the Base64 variant below.
     */
    fun toBytes(frameSettings: FrameSettings): ByteArray = bitmap.toBytes(frameSettings).getOrThrow()

    fun toEncodeBase64(frameSettings: FrameSettings): String =
        bitmap.toBytes(frameSettings).getOrThrow().encodeBase64()

    internal fun toYuvBytes(): ByteArray = bitmap.toYuvBytes().getOrThrow()

    fun copy(bitmap: Bitmap = this.bitmap): BitmapSource = BitmapSource(bitmap)

    /**
     * Equality and hashCode both rely only on the wrapped Bitmap's own equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BitmapSource

        if (bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int = bitmap.hashCode()

    override fun toString(): String = "BitmapSource(bitmap=$bitmap)"
}

/**
 * Applies the block to a fresh Builder, so the block must call bitmap() or build() throws.
 */
inline fun BitmapSource(block: BitmapSource.Builder.() -> Unit): BitmapSource {
    return BitmapSource.Builder().apply(block).build()
}
