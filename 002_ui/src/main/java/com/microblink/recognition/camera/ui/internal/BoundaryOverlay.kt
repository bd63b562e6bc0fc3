package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke

private const val RIGHT_BOUNDARY_Y_OFFSET = 0F
private const val RIGHT_BOUNDARY_DIFF = 1

/**
 * The boundary overlay draws the guideline frame around the cutout in which the recognition is performed,
 * using the color of the boundary style.
 * The [modifier] is applied to the canvas before drawing the overlay.
 *
 * @param modifier The modifier to be applied to the canvas.
 * @param size The canvas dimension. This value is used instead of canvas size.
 * @param cutout The cutout for which to draw the boundary.
 */
@Composable
fun BoundaryOverlay(modifier: Modifier = Modifier, cutout: RectF, size: Size) {
    val color = ProductTheme.boundaryStyle.color
    // Stroke() has default width, so the frame is a hairline outline, not a filled rect.
    Canvas(modifier = modifier) {
        drawRect(
            color = color,
            topLeft = Offset(cutout.left, cutout.top),
            size = Size(cutout.width(), cutout.height()),
            style = Stroke()
        )
        // the right boundary is kept inside the canvas
        val rightX = minOf(cutout.right, size.width - RIGHT_BOUNDARY_DIFF)
        // Redraws the right edge at rightX so it stays visible when the cutout reaches the edge.
        // For example, size.width 1080 and cutout.right 1080 give x = 1079.
        drawLine(
            color = color,
            start = Offset(rightX, cutout.top + RIGHT_BOUNDARY_Y_OFFSET),
            end = Offset(rightX, cutout.bottom)
        )
    }
}
