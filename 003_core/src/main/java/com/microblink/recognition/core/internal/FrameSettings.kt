/*
 * Holds mutable frame quality and format settings; check() validates only that quality is not
 * below the minimum.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.FrameFormat
import com.microblink.recognition.core.FrameQuality

data class FrameSettings(
    var quality: Int = FrameQuality.DEFAULT_QUALITY,
    var format: FrameFormat = FrameFormat.JPEG
) {
    fun check(): Boolean {
        return quality >= FrameQuality.MIN_QUALITY
    }
}
