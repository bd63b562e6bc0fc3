/*
 * Holds the image id for a recognizer, which defaults to 500.0.
 */
package com.microblink.recognition.core.internal

internal data class RecognizerSettings(
    var id: Double = DEFAULT_IMAGE_ID
) {
    companion object {
        private const val DEFAULT_IMAGE_ID = 500.0
    }
}
