/*
 * Maps a rectangle into another coordinate space by multiplying its x edges by scaleX and its y
 * edges by scaleY.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

internal class RectFScaler(
    private val scaleX : Float,
    private val scaleY : Float
) : (RectF) -> RectF
{
    // Returns a new RectF. For example, (10,20,30,40) with scaleX 2 and scaleY 0.5 becomes
    // (20,10,60,20).
    override fun invoke(rect:RectF): RectF = RectF( rect.left   * scaleX,
                                                         rect.top    * scaleY,
                                                         rect.right  * scaleX,
                                                         rect.bottom * scaleY)
}
