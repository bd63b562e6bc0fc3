/*
 * Defines a recognizer whose operations all do nothing by default: feeding RGBA or YUV frames,
 * reading tracks and detections (both null), reset, remove and close. The companion's create
 * checks initialization at each call, returning a RecognizerProvider for the image id when the SDK
 * is initialized and the shared NONE instance otherwise.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.internal.models.DetectionsModel
import com.microblink.recognition.core.internal.models.TracksModel
import java.io.Closeable

open class Recognizer : Closeable {

    open fun remove() {}

    open fun feedRgba(width: Int, height: Int, rowStride: Int, rotationDegrees: Int, rgba: ByteArray) {}

    open fun feedYuv(width: Int, height: Int, rowStride: Int, rotationDegrees: Int, yuv: ByteArray) {}

    internal open fun tracks(): TracksModel? = null

    internal open fun detections(): DetectionsModel? = null

    open fun reset() {}

    override fun close() {}

    companion object {

        internal fun create(imageId: Double, events: Events = BlinkRecognitionSdk.events) = if (
            BlinkRecognitionSdk.initialized
        ) {
            RecognizerProvider(
                events = events,
                block = SetRecognizerIdAction(imageId),
            )
        } else NONE

        /**
         * Shared inert instance; frames fed to it have no effect.
         */
        @JvmField
        val NONE: Recognizer = object : Recognizer() {}
    }
}
