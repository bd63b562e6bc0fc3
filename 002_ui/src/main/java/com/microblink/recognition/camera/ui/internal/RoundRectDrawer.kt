/*
 * Fills the whole DrawScope area with a rounded rectangle in the given color, using a fixed
 * 80-pixel corner radius on both axes.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class RoundRectDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(80f, 80f),
        )
    }
}
