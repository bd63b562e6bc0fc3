/*
 * Creates a CameraView for the given Context and gives it FrameLayout params that fill the parent
 * in width and height. As a singleton object, it holds no state between calls.
 */
package com.microblink.recognition.camera.ui.internal

import android.content.Context
import android.widget.FrameLayout

import com.microblink.recognition.camera.CameraView

internal object CameraViewFactory : (Context) -> CameraView {
    override fun invoke(context: Context): CameraView {
        val cameraView = CameraView(context)
        cameraView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        return cameraView
    }
}
