/*
 * Scales a rectangle per axis and shifts only x, so with scaleX 2 and offsetX 10 a left edge of 15
 * becomes 20.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

class RectScaleOffsetTransform(
    private val scaleX: Float,
    private val offsetX: Float,
    private val scaleY: Float,
) : (RectF) -> RectF {
    override fun invoke(rect: RectF): RectF = RectF(
        rect.left * scaleX - offsetX,
        rect.top * scaleY,
        rect.right * scaleX - offsetX,
        rect.bottom * scaleY,
    )
}
