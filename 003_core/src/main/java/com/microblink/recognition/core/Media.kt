/*
 * Parcelable media reference built through Builder, whose equality, hash and text depend on uri
 * alone.
 */
package com.microblink.recognition.core

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Media item identified by an optional [Uri].
 */
@InternalRecognitionApi
@Parcelize
class Media private constructor(
    @get:JvmName("uri")
    val uri: Uri?,
) : Parcelable {

    internal fun copy(uri: Uri): Media = Media(uri)

    /**
     * Equal only to another Media with the same uri, so two Media with null uri are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Media

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // A null uri hashes to 0, matching equals.
        return uri?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Media(uri=$uri)"
    }

    @InternalRecognitionApi
    class Builder {
        private var uri: Uri? = null

        fun uri(uri: Uri): Builder {
            this.uri = uri
            return this
        }

        /**
         * If uri was never called, the built Media has a null uri.
         */
        fun build(): Media {
            return Media(
                uri = uri
            )
        }
    }
}
