/*
 * Holds the format for captured media, which defaults to JPEG.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.MediaFormat

data class MediaSettings(
    @get:JvmName("format")
    @set:JvmName("format")
    internal var format: MediaFormat = MediaFormat.JPEG,
)
