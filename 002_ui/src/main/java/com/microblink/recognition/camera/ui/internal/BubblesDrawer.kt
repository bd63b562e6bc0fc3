/*
 * Draws white circles for each recognition rect. The rect is mapped to screen space and shrunk by
 * a boundary inset, and each bubble's relative center and radius are scaled into that inset area.
 * Circle sizes follow shared alpha states that are read at draw time.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

internal class BubblesDrawer(
    private val bubblesList: List<RecognitionBubbles>,
    private val rectMapper: (RectF) -> RectF,
    private val alphaStates: List<State<Float>>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        for (bubblesDecoration in bubblesList) {
            val bubblesRect = rectMapper(bubblesDecoration.rect)
            // min and max put the edges in order even when the mapper returns a flipped rect.
            val left = min(bubblesRect.left, bubblesRect.right)
            val top = min(bubblesRect.top, bubblesRect.bottom)

            val right = max(bubblesRect.left, bubblesRect.right)
            val bottom = max(bubblesRect.top, bubblesRect.bottom)

            val width = bubblesRect.width()
            val height = bubblesRect.height()
            // The inset is a fraction of the rect's size, taken off each side so bubble centers
            // stay away from the edges.
            val decorationSpaceWidth = RECOGNITION_BUBBLES_RECT_BOUNDARY_PERCENTAGE * width
            val decorationSpaceHeight = RECOGNITION_BUBBLES_RECT_BOUNDARY_PERCENTAGE * height

            val leftDecorationSpace = left + decorationSpaceWidth
            val topDecorationSpace = top + decorationSpaceHeight
            val rightDecorationSpace = right - decorationSpaceWidth
            val bottomDecorationSpace = bottom - decorationSpaceHeight

            // For maxRadius, use 1/50th of the rect's diagonal.
            val widthPow2 = width * width
            val heightPow2 = height * height
            // Example: a 300 by 400 rect has a diagonal of 500, which the division factor then
            // scales down to maxRadius.
            val rectDiagonal = sqrt((heightPow2 + widthPow2).toDouble())
            val maxRadius = rectDiagonal / RECOGNITION_BUBBLE_RADIUS_DIVISION_FACTOR

            for ((i, bubble) in bubblesDecoration.bubbles.withIndex()) {

                // Bubbles cycle through the alpha states by index; an empty alphaStates list makes
                // this modulo throw ArithmeticException.
                val alpha = alphaStates[i % alphaStates.size]
                val normalCX = bubble.relativeCenterCoordinate.x
                // A relative x of 0 lands on the inset left edge and 1 on the inset right edge;
                // with inset edges at 20 and 180, 0.5 gives 100.
                val centerX = leftDecorationSpace + (rightDecorationSpace - leftDecorationSpace) * normalCX

                val normalCY = bubble.relativeCenterCoordinate.y
                val centerY = topDecorationSpace + (bottomDecorationSpace - topDecorationSpace) * normalCY

                val relRadius = bubble.relativeRadius
                val radius = maxRadius * relRadius

                // The final radius is alpha times maxRadius times relativeRadius.
                drawScope.drawCircle(
                    color = Color.White,
                    radius = alpha.value.toDouble().times(radius).toFloat(),
                    center = Offset(centerX.toFloat(), centerY.toFloat())
                )
            }

        }
    }
}
