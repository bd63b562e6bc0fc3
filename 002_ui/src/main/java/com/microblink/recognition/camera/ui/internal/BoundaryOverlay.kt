package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * The boundary overlay dims everything around the cutout in which the recognition is performed,
 * using the color of the boundary style. The cutout's edges are fractions measured in from each
 * side, as the captured picture is cropped.
 * The [modifier] is applied to the canvas before drawing the overlay.
 *
 * @param modifier The modifier to be applied to the canvas.
 * @param size The canvas dimension. This value is used instead of canvas size.
 * @param cutout The cutout for which to draw the boundary.
 */
@Composable
fun BoundaryOverlay(modifier: Modifier = Modifier, cutout: RectF, size: IntSize) {
    Canvas(modifier = modifier, onDraw = BoundaryOverlayDraw(size, cutout, ProductTheme.boundaryStyle.color))
}
