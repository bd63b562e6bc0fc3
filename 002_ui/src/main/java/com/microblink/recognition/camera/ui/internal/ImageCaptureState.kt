/*
 * Describes the capture lifecycle: idle, in progress, failed, or done with a bitmap source.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.BitmapSource

internal sealed class ImageCaptureState {
    object Idle : ImageCaptureState()
    object Capturing : ImageCaptureState()
    object CapturingFailed : ImageCaptureState()
    data class ImageCaptured(val image: BitmapSource) : ImageCaptureState()
}
