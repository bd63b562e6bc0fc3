package com.microblink.recognition.camera

import android.content.Context
import android.graphics.RectF
import com.microblink.recognition.core.Media

/**
 * Set by the app when a [CameraUseCase] is built; read back through [CameraUseCase.configuration].
 */
class CameraSettings {
    internal var context: Context? = null
    internal var regionOfInterest = RectF()
    internal var resolution = CameraResolution.RESOLUTION_1080P
    internal var onCapture: (Media) -> Unit = {}
    internal var onException: (Throwable) -> Unit = {}

    fun context(context: Context) = apply { this.context = context }

    fun regionOfInterest(regionOfInterest: RectF) = apply { this.regionOfInterest = regionOfInterest }

    fun resolution(resolution: CameraResolution) = apply { this.resolution = resolution }

    /** Runs with each captured picture's media, before it is emitted. */
    fun onCapture(onCapture: (Media) -> Unit) = apply { this.onCapture = onCapture }

    /** Runs with each capture error. */
    fun onException(onException: (Throwable) -> Unit) = apply { this.onException = onException }
}
