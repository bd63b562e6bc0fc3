/*
 * Tracks one multi-pointer gesture from the first down until every pointer lifts or a change is
 * consumed. Once the motion passes the touch slop, it reports pan and zoom deltas, and it always
 * signals the end.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs

/**
 * Detects transformation gestures and reports them to the caller.
 */
internal suspend fun AwaitPointerEventScope.TransformGestureLoop(
    onGesture: (pan: Offset, zoom: Float, owner: PointerInputChange) -> Unit,
    onGestureEnd: () -> Unit,
) {
    var zoom = DEFAULT_GESTURE_ZOOM
    var pan = DEFAULT_GESTURE_PAN
    // Becomes true once the accumulated motion passes the touch slop; until then, small movements
    // are summed but not reported.
    var effectiveGesture = false
    val touchSlop = viewConfiguration.touchSlop

    // requireUnconsumed = false lets the loop start even if another handler has already consumed
    // the down event.
    val down = awaitFirstDown(requireUnconsumed = false)
    var ownerId = down.id
    do {
        val event = awaitPointerEvent()
        // Any consumed change stops processing, and the loop ends after this event.
        val canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            // selecting a new pointer in case active one was removed with last event
            var owner = event.changes.firstOrNull { it.id == ownerId }
            if (owner == null) {
                owner = event.changes.first()
            }
            ownerId = owner.id
            val zoomChange = event.calculateZoom()
            val panChange = event.calculatePan()
            if (!effectiveGesture) {
                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                zoom *= zoomChange
                pan += panChange
                // Zoom is turned into pixels by scaling its distance from 1 by the centroid size;
                // for example, zoom 1.1 with a centroid size of 100 gives 10, which is compared
                // with touchSlop like the pan distance.
                val zoomMotion = abs(1 - zoom) * centroidSize
                val panMotion = pan.getDistance()
                if (zoomMotion > touchSlop ||
                    panMotion > touchSlop
                ) {
                    effectiveGesture = true
                }
            }
            if (effectiveGesture) {
                if (zoomChange != DEFAULT_GESTURE_ZOOM ||
                    panChange != DEFAULT_GESTURE_PAN
                ) {
                    onGesture(panChange, zoomChange, owner)
                }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
    onGestureEnd()
}
