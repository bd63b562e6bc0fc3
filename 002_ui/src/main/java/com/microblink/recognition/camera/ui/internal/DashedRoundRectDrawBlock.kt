/*
 * Draw block that outlines the whole draw area with a thin dashed rounded rectangle in the given
 * color.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class DashedRoundRectDrawBlock(
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The stroke is 1dp wide, converted per density, but the dash pattern of 10px on and 10px
        // off is in raw pixels and does not scale.
        val stroke = Stroke(
            width = with(scope) { 1.dp.toPx() },
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)),
        )
        // No size or offset is passed, so the rectangle covers the scope's full size, with 8dp
        // corners.
        scope.drawRoundRect(
            color = color,
            style = stroke,
            cornerRadius = CornerRadius(with(scope) { 8.dp.toPx() }),
        )
    }
}
