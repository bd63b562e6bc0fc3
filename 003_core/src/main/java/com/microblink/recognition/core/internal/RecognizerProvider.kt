/*
 * Wraps one native recognition context so Kotlin callers can feed camera frames and read results.
 * Construction loads the native library, creates the context and keeps its handle, which every
 * later native call receives. Frames are fed in RGBA or YUV form under the settings' image id, and
 * detections and removal use that same id. Tracks and reset act on the whole context. close ends
 * the context and reports any failure through events instead of throwing.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.internal.models.DetectionsModel
import com.microblink.recognition.core.internal.models.TracksModel

internal class RecognizerProvider(
    private val events: Events = BlinkRecognitionSdk.events,
    block: RecognizerSettings.() -> Unit = {}
) : Recognizer() {
    // Applies the caller's block to default settings, so the image id is 500.0 unless the block
    // changes it.
    private val configuration = RecognizerSettings().apply(block)

    // Initializers run in declaration order, so this block must stay above nativeContext to load
    // the library before nativeInitialize is called.
    init {
        NativeLibraryLoader.loadNativeLibrary()
    }

    val nativeContext = nativeInitialize()

    override fun detections(): DetectionsModel {
        // Returns results only for images fed under configuration.id.
        return nativeGetDetectionResults(nativeContext, configuration.id)
    }

    override fun tracks(): TracksModel {
        return nativeGetTrackingData(nativeContext)
    }

    override fun feedRgba(
        width: Int, height: Int, rowStride: Int, rotationDegrees: Int, rgba: ByteArray
    ) {
        // The native RGBA call returns nothing, so a rejected frame is not reported here, unlike
        // in feedYuv.
        nativeFeedImageRgba(
            nativeContext,
            configuration.id,
            width,
            height,
            rowStride,
            rotationDegrees,
            rgba
        )
    }

    override fun feedYuv(width: Int, height: Int, rowStride: Int, rotationDegrees: Int, yuv: ByteArray) {
        // The native call returns false for a frame with an invalid configuration, and that
        // becomes an IllegalArgumentException.
        if (!nativeFeedImageYuv(
                nativeContext,
                configuration.id,
                width,
                height,
                rowStride,
                rotationDegrees,
                yuv
            )
        ) {
            throw IllegalArgumentException("Couldn't feed image to model, image has invalid configuration")
        }
    }

    override fun remove() {
        // Drops only the data stored under this settings' id, whereas reset clears the whole
        // context.
        nativeRemoveData(nativeContext, configuration.id)
    }

    override fun reset() {
        nativeReset(nativeContext)
    }

    override fun close() {
        // runCatching keeps close from throwing, and any failure is passed to events.throwable.
        runCatching {
            events.log { "Terminating native context of $this" }
            nativeTerminate(nativeContext)
        }.exceptionOrNull()?.let { error ->
            events.throwable { error }
        }
    }

    private external fun nativeInitialize(): Long

    private external fun nativeTerminate(nativeContext: Long)

    private external fun nativeReset(nativeContext: Long)

    private external fun nativeRemoveData(nativeContext: Long, imageUid: Double)

    private external fun nativeGetDetectionResults(nativeContext: Long, imageUid: Double): DetectionsModel

    private external fun nativeGetTrackingData(nativeContext: Long): TracksModel

    private external fun nativeFeedImageRgba(
        nativeContext: Long,
        imageUid: Double,
        imageWidth: Int,
        imageHeight: Int,
        rowStride: Int,
        rotationDegrees: Int,
        rgbaByteArray: ByteArray
    )

    private external fun nativeFeedImageYuv(
        nativeContext: Long,
        imageUid: Double,
        imageWidth: Int,
        imageHeight: Int,
        rowStride: Int,
        rotationDegrees: Int,
        yuvByteArray: ByteArray
    ): Boolean
}
