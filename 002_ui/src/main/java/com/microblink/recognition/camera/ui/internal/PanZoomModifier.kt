package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

internal const val DEFAULT_GESTURE_ZOOM = 1F

internal val DEFAULT_GESTURE_PAN = Offset.Zero

/**
 * Adds pan and zoom gesture handling to this modifier; [onTap] is invoked on tap.
 */
internal fun Modifier.panZoom(offset: Offset?, onTap: () -> Unit) =
    composed { PanZoomModifierFactory(offset, onTap) }

/**
 * Taps reset the zoom after calling [onTap], pinches and drags zoom and pan the content, which
 * settles back into bounds when the gesture ends, and a non-null [offset] pans there at a higher
 * zoom.
 */
@Composable
internal fun PanZoomModifierFactory(offset: Offset?, onTap: () -> Unit): Modifier {
    val coroutineScope = rememberCoroutineScope()
    val panZoomState = remember { PanZoomState() }
    LaunchedEffect(offset) {
        offset?.let { PanToWithZoomAction(panZoomState, it) }
    }
    return Modifier
        .clipToBounds()
        .pointerInput(Unit) { TapGestureSuspend(panZoomState, onTap, coroutineScope)(this) }
        .pointerInput(Unit) {
            detectTransformGestures(
                PanZoomGestureHandler(panZoomState, coroutineScope),
                PanZoomGestureEndLauncher(coroutineScope, panZoomState)
            )
        }
        .graphicsLayer(ZoomPanGraphicsLayerBlock(panZoomState))
}

/**
 * Detects pan and zoom gestures for each pointer gesture and calls [onGestureEnd] when a gesture ends.
 */
internal suspend fun PointerInputScope.detectTransformGestures(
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
