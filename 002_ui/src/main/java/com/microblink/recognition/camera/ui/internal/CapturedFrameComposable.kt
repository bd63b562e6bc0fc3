/*
 * Holds a captured bitmap together with its layout settings so that the frame can be drawn later
 * from a composable context.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * The modifier, content scale and alignment are fixed at construction, so changing how the frame
 * is laid out needs a new instance.
 */
internal class CapturedFrameComposable(
    private val bitmap: Bitmap,
    private val modifier: Modifier,
    private val contentScale: ContentScale,
    private val alignment: Alignment
) {
    @Composable
    operator fun invoke() {
        // Calls the top-level CapturedFrame function with the values captured at construction.
        CapturedFrame(
            bitmap,
            modifier,
            contentScale,
            alignment
        )
    }
}
