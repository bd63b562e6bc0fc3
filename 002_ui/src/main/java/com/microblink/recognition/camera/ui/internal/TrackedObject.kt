package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

/**
 * Holds a rectangle representing a tracked object's position in the camera preview.
 */
internal data class TrackedObject(
    /**
     * The index of the tracked object. Indexes are used to identify objects.
     */
    val index: Long,
    /** The position of the tracked object. */
    val position: RectF
)
