/*
 * Wraps a bitmap as a builder step, so handing it to BitmapSource sets that bitmap on the builder.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.Bitmap

import com.microblink.recognition.core.BitmapSource

internal class BitmapSourceBuilderAction(private val bitmap: Bitmap) :
    (BitmapSource.Builder) -> Unit {

    override fun invoke(builder: BitmapSource.Builder) {
        builder.bitmap(bitmap)
    }
}
