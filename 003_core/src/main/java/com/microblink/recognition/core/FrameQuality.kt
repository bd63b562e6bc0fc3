/*
 * Module-internal constants for a minimum and a default frame quality.
 */
package com.microblink.recognition.core

internal object FrameQuality {
    const val MIN_QUALITY = 30
    const val DEFAULT_QUALITY = 60
}
