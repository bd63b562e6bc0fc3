/*
 * Holds the bounding rectangle of one detected object.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

data class DetectedObject(
    val position: RectF
)
