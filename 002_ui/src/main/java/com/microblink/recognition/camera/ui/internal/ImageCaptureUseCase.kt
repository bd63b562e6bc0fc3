package com.microblink.recognition.camera.ui.internal

import android.content.Context
import android.graphics.RectF
import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.CameraCapture
import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.SurfaceResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Captures images from the camera.
 *
 * @param context Android context.
 * @param regionOfInterest region of the image to capture.
 * @param coroutineScope used to launch coroutines.
 * @param imageSource source for camera images.
 * @param events events emitter.
 */
class ImageCaptureUseCase(
    internal val context: Context,
    internal val regionOfInterest: RectF,
    private val coroutineScope: CloseableCoroutineScope,
    internal val imageSource: CameraCapture,
    internal val events: Events = BlinkRecognitionSdk.events
) {

    /**
     * There is no replay or buffer. Results emitted while nothing collects imageCaptured are
     * dropped, and emit waits for active collectors.
     */
    internal val _capturedBitmap = MutableSharedFlow<SurfaceResults<BitmapSource>>()

    /**
     * Captured images.
     */
    val imageCaptured: Flow<SurfaceResults<BitmapSource>> = _capturedBitmap

    init {
        // Capturing starts as soon as the object is constructed and lasts as long as the given
        // scope.
        coroutineScope.launch {
            CaptureCollectionJob(this@ImageCaptureUseCase).invoke(this)
        }
    }
}
