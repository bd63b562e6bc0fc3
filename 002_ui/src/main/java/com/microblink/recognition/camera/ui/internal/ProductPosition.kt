/*
 * Places a product by its top-left point and float size.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.Point
import androidx.compose.ui.geometry.Offset

data class ProductPosition(
    val topLeft: Point,
    val width: Float,
    val height: Float
) {
    /**
     * For example, a box at (10, 20) sized 100 by 40 has its center at (60, 40).
     */
    fun center() = Offset(
        x = width / 2 + topLeft.x,
        y = height / 2 + topLeft.y,
    )
}
