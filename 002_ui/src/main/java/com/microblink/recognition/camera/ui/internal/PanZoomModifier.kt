package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

private const val DEFAULT_GESTURE_ZOOM = 1F

private val DEFAULT_GESTURE_PAN = Offset.Zero

/**
 * Adds pan and zoom gesture handling to this modifier; [onTap] is invoked on tap.
 */
internal fun Modifier.panZoom(offset: Offset, onTap: () -> Unit) =
    composed { PanZoomModifierFactory(offset, onTap) }

/**
 * Detects pan and zoom gestures for each pointer gesture and calls [onGestureEnd] when a gesture ends.
 */
private suspend fun PointerInputScope.detectTransformGestures(
    onGesture: (pan: Offset, zoom: Float, touch: PointerInputChange) -> Unit,
    onGestureEnd: () -> Unit
) {
    // awaitEachGesture starts a new loop after every gesture ends, so each gesture gets its own
    // TransformGestureLoop.
    awaitEachGesture {
        // onGestureEnd runs once the current gesture's loop finishes.
        TransformGestureLoop(onGesture, onGestureEnd)
    }
}
