/*
 * Carries one detection's id, score and box edges; toRect copies the edges into a new Android
 * RectF on each call.
 */
package com.microblink.recognition.core.internal.models

import android.graphics.RectF
import androidx.annotation.Keep

@Keep
internal data class DetectionModel(
    val id: Long,
    val score: Float,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    fun toRect(): RectF {
        return RectF(left, top, right, bottom)
    }
}
