/*
 * Fills a circle at the draw scope's centre, unless the given size is zero.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.DpSize

internal class DrawCircleAction (
    private val size: DpSize,
    private val canvasSize: Size,
    private val color: Color
) : (DrawScope) -> Unit
{
    override fun invoke(drawScope: DrawScope)
    {
        // A zero DpSize draws nothing; size is used only for this check.
        if (size != DpSize.Zero)
        {
            // The radius comes from the canvas width alone: for example, a width of 48 gives a
            // radius of 24, spanning the full width.
            val radius = canvasSize.width / 2
            drawScope.drawCircle(
                color = color,
                radius = radius,
                center = drawScope.center,
                style = Fill
            )
        }
    }
}
