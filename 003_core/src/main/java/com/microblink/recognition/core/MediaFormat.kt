package com.microblink.recognition.core

/**
 * Supported media formats.
 */
@InternalRecognitionApi
enum class MediaFormat(val value: String) {
    /**
     * [value] is the lowercase format name, not the constant's name.
     */
    JPEG("jpeg");
}
