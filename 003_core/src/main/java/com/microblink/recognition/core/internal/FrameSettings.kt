package com.microblink.recognition.core.internal

import com.microblink.recognition.core.FrameFormat

data class FrameSettings(
    var quality: Int = 60,
    var format: FrameFormat = FrameFormat.JPEG
) {
    /**
     * Passes for quality 30 and above; format is never checked.
     */
    fun check(): Boolean {
        return quality >= 30
    }
}
