/*
 * Pairs a rectangle with its list of Bubble values.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

internal data class RecognitionBubbles(
    val rect: RectF,
    val bubbles: List<Bubble>
)
