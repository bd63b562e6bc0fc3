/*
 * Forwards the modifier, cutout rectangle and colour unchanged to BoundaryOverlay, adding no state
 * or layout of its own.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun BoundaryOverlayComposable(modifier: Modifier, boundaryRect: RectF, boundaryColor: Color) {
    BoundaryOverlay(
        modifier = modifier,
        boundaryRect = boundaryRect,
        boundaryColor = boundaryColor
    )
}
