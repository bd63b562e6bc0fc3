/*
 * Supported image encodings, each mapped to a MIME content type and a Bitmap compression format;
 * any new constant needs a branch in both when expressions.
 */
package com.microblink.recognition.core

import android.graphics.Bitmap

enum class FrameFormat {

    JPEG,
    PNG;

    fun toContentType(): String {
        return when (this) {
            JPEG -> "image/jpeg"
            PNG -> "image/png"
        }
    }

    fun toBitmapCompressFormat(): Bitmap.CompressFormat {
        return when (this) {
            JPEG -> Bitmap.CompressFormat.JPEG
            PNG -> Bitmap.CompressFormat.PNG
        }
    }
}
