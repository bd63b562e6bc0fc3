/*
 * Gives a composable pinch-zoom, pan and tap handling. Gestures go to one remembered PanZoomState
 * through suspending handlers launched in a composition-scoped coroutine scope. A graphics layer
 * then draws the clipped content using that state's zoom and offset. A non-null pan argument moves
 * the view from code.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

import kotlinx.coroutines.launch

internal fun Modifier.panZoom(
    pan: Offset?,
    onTap: () -> Unit
): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one state across recompositions; without it, zoom and offset would reset on
    // each recomposition.
    val panZoomState = remember { PanZoomState() }

    // Pans only when pan changes, not on every recomposition.
    LaunchedEffect(pan) {
        pan?.let { panZoomState.panToWithZoom(it) }
    }

    this
        .clipToBounds()
        .pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    with(panZoomState) {
                        coroutineScope.launch {
                            handleTap(onTap)
                        }
                    }
                },
            )
        }
        .pointerInput(Unit) {
            // Gives the state the measured size before any gesture is handled.
            panZoomState.size = size
            detectTransformGestures(
                onGesture = { newPan, newZoom, _ ->
                    with(panZoomState) {
                        coroutineScope.launch {
                            applyGesture(
                                pan = newPan,
                                zoom = newZoom,
                            )
                        }
                    }
                },
                onGestureEnd = {
                    with(panZoomState) {
                        coroutineScope.launch {
                            afterGestureEnd()
                        }
                    }
                },
            )
        }
        .graphicsLayer {
            with(panZoomState) {
                scaleX = zoom
                scaleY = zoom
                transformOrigin = TransformOrigin(0f, 0f)

                val realSize = getRealRenderSize()
                // With scaling anchored at the top-left, this shifts by half the gap between real
                // and layout size, minus the offset; e.g. real width 200, layout 100 and offset.x
                // 10 give 40.
                translationX = (realSize.width - size.width) / 2 + -offset.value.x
                translationY = (realSize.height - size.height) / 2 + -offset.value.y
            }
        }
}
