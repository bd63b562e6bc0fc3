/*
 * Holds one tracked object's index and the left, top, right and bottom edges of its box.
 */
package com.microblink.recognition.core.internal.models

import androidx.annotation.Keep

@Keep
data class TrackModel(val index: Long, val left: Float, val top: Float, val right: Float, val bottom: Float)
