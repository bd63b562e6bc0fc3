package com.microblink.recognition.camera

import com.microblink.recognition.core.CameraCapture
import com.microblink.recognition.core.PreviewProvider

/**
 * A camera: its preview frames, its captured media, and taking a picture.
 */
interface CameraProvider : CameraCapture, PreviewProvider {

    /**
     * Takes a picture into the options' file; its media then arrives through [capture].
     */
    fun takePicture(options: MediaOptions? = null)
}
