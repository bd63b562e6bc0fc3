@file:JvmName("MediaKt")

package com.microblink.recognition.core

/**
 * Builds a [Media] using the given [Media.Builder] block.
 */
@InternalRecognitionApi
fun Media(initializer: Media.Builder.() -> Unit): Media {
    // The block runs on a fresh builder, so an empty block gives a Media with a null uri.
    return Media.Builder().apply(initializer).build()
}
