/*
 * Paints the frame around a rectangular cutout as a draw callback that receives a DrawScope.
 * invoke works out the left-side width and the middle strip width once, from the IntSize given at
 * construction, and passes them to four helpers that each draw one rectangle in the stored colour.
 * The two side rectangles run the full height, while the top and bottom rectangles span only the
 * middle strip, so the left corners are not painted twice. The canvas size is fixed at
 * construction, so a resized canvas needs a new instance.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

// Fills the four areas around the cutout; the cutout edges are fractions of the overlay size.
internal class BoundaryOverlayDraw(private val size: IntSize, private val cutout: RectF, private val color: Color) :
    (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val sideWidth = size.width * cutout.left
        // This treats cutout.right as an inset from the right edge. With width 1000, left 0.1 and
        // right 0.2, sideWidth is 100 and the middle strip is 700, so the cutout spans x 100 to
        // 800.
        val topAndBottomWidth = size.width - (cutout.left + cutout.right) * size.width

        scope.drawLeftSideArea(sideWidth, color)
        // The top and bottom helpers take sideWidth as their x offset and the strip width as their
        // width, so they fill exactly the span between the side areas.
        scope.drawRightSideArea(sideWidth, topAndBottomWidth, color)
        scope.drawTopArea(sideWidth, topAndBottomWidth, color)
        scope.drawBottomArea(sideWidth, topAndBottomWidth, color)
    }

    private fun DrawScope.drawBottomArea(
        sideWidth: Float,
        topAndBottomWidth: Float,
        color: Color
    ) {
        // The qualified size picks the constructor IntSize. Without the qualifier, the DrawScope
        // receiver's own size would shadow it. Bottom is an inset fraction, so with height 2000
        // and bottom 0.25 this rectangle covers y 1500 to 2000.
        val bottomHeight = this@BoundaryOverlayDraw.size.height * cutout.bottom
        drawRect(
            color = color,
            topLeft = Offset(
                sideWidth,
                this@BoundaryOverlayDraw.size.height - bottomHeight
            ),
            size = Size(topAndBottomWidth, bottomHeight)
        )
    }

    private fun DrawScope.drawTopArea(
        sideWidth: Float,
        topAndBottomWidth: Float,
        color: Color
    ) {
        val topHeight = this@BoundaryOverlayDraw.size.height * cutout.top
        drawRect(
            color = color,
            topLeft = Offset(sideWidth, 0f),
            size = Size(topAndBottomWidth, topHeight)
        )
    }

    private fun DrawScope.drawRightSideArea(
        sideWidth: Float,
        topAndBottomWidth: Float,
        color: Color
    ) {
        // The right area starts where the middle strip ends, at width times (1 - right), which is
        // x 800 in the example above.
        val rightStart = sideWidth + topAndBottomWidth
        val rightWidth = this@BoundaryOverlayDraw.size.width * (1 - cutout.right)
        drawRect(
            color = color,
            topLeft = Offset(rightStart, 0f),
            size = Size(rightWidth, this@BoundaryOverlayDraw.size.height.toFloat())
        )
    }

    private fun DrawScope.drawLeftSideArea(sideWidth: Float, color: Color) {

        drawRect(
            color = color,
            topLeft = Offset.Zero,
            size = Size(sideWidth, this@BoundaryOverlayDraw.size.height.toFloat())
        )
    }
}
