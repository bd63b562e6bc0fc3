/*
 * Either None, or Found carrying tracked objects and a nullable image size.
 */
package com.microblink.recognition.camera.ui.internal

import android.util.Size

internal sealed class TrackingState {
    object None : TrackingState()

    data class Found(
        val imageSize: Size?,
        val trackedObjects: List<TrackedObject>
    ) : TrackingState()
}
