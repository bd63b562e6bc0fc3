/*
 * Writes each capture result straight into the holder's mutable state. A Success becomes
 * ImageCaptured with its bitmap source, and every other result becomes CapturingFailed.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.SurfaceResults

internal class ImageCaptureResultCollector(private val holder: ImageCaptureStateHolder) {
    suspend fun collect(value: SurfaceResults<BitmapSource>) {
        holder._state.value = when (value) {
            is SurfaceResults.Success -> ImageCaptureState.ImageCaptured(value.data)
            else -> ImageCaptureState.CapturingFailed
        }
    }
}
