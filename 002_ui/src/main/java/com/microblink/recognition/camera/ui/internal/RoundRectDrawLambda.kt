/*
 * Draws a filled rounded bar of fixed pixel size, centred horizontally in the draw area and
 * NOTCH_OFFSET below its top; drawNotch converts dp to pixels and runs it.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal class RoundRectDrawLambda(
    private val width: Float,
    private val height: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Left edge that centres the bar; e.g. a 400 px wide area and a 40 px bar give 200 - 20 =
        // 180.
        val centerHorizontally = drawScope.size.width / 2 - width / 2
        drawScope.drawRoundRect(
            color = color,
            topLeft = Offset(centerHorizontally, NOTCH_OFFSET),
            size = Size(width, height),
            cornerRadius = CornerRadius(NOTCH_CORNER_RADIUS, NOTCH_CORNER_RADIUS),
        )
    }
}

/**
 * Draws the results sheet's notch: a rounded bar of the given size, centred at the top.
 */
internal fun DrawScope.drawNotch(width: Dp, height: Dp, color: Color) =
    RoundRectDrawLambda(width.toPx(), height.toPx(), color)(this)
