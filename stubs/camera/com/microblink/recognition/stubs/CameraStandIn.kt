/*
 * STAND-IN for the camera hardware, which tests and tries under Robolectric don't have. It adds a
 * back camera to Robolectric's camera shadows, so that CameraX itself finds, binds and opens it,
 * and it delivers what that camera sees: a picture.
 *
 * Frames can't reach CameraX's analyzer and ImageCapture through the camera shadows: the shadows
 * produce no images, and CameraX converts analysis frames to RGBA in a native library that has no
 * build for this machine. So the stand-in hands frames of the picture, as CameraX ImageProxy
 * objects, to the analyzer the SDK set on its ImageAnalysis, and completes the picture a bound
 * ImageCapture waits for: it writes the picture to that request's file and lets CameraX report it
 * to the SDK's capture callback.
 */
package com.microblink.recognition.stubs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.net.Uri
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.imagecapture.TakePictureManager
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

class CameraStandIn(private val picture: Bitmap) {

    /** Adds the back camera "0" to the device's camera manager. */
    fun install(context: Context) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)
            )
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
            // Output sizes by the camera HAL's formats: YUV, BLOB (JPEG) and implementation-defined.
            val sizes = listOf(Size(1920, 1080), Size(640, 480), Size(320, 240))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                sizes.forEach { size ->
                    addOutputSize(ImageFormat.YUV_420_888, size)
                    addOutputSize(HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED, size)
                }
                addOutputSize(HAL_PIXEL_FORMAT_BLOB, sizes.first())
            }.build())
        }
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** A frame of the picture as analysis delivers it: one RGBA_8888 plane. */
    fun frame(rotation: Int = 0): Frame = Frame(picture, rotation)

    /** Hands a frame to the analyzer set on [analysis], as CameraX does with each camera frame. */
    fun showFrame(analysis: ImageAnalysis, rotation: Int = 0): Frame = frame(rotation).also { frame ->
        val holder = ImageAnalysis::class.java.getDeclaredField("mImageAnalysisAbstractAnalyzer")
            .apply { isAccessible = true }.get(analysis)
        val analyzer = holder.javaClass.superclass.getDeclaredField("mSubscribedAnalyzer")
            .apply { isAccessible = true }.get(holder) as ImageAnalysis.Analyzer
        analyzer.analyze(frame)
    }

    /**
     * Takes the picture that [capture] is waiting for: writes it as a JPEG to the request's file and
     * completes the request, so that CameraX calls the capture's callback. False when none waits.
     */
    fun takePicture(capture: ImageCapture): Boolean {
        val manager = ImageCapture::class.java.getDeclaredMethod("getTakePictureManager")
            .apply { isAccessible = true }.invoke(capture) as TakePictureManager
        val request = manager.capturingRequest ?: return false
        val file = request.takePictureRequest.outputFileOptions!!.file!!
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        request.onCaptureStarted()
        request.onImageCaptured()
        request.onFinalResult(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        return true
    }

    /** One RGBA frame of a picture; remembers whether it was closed. */
    class Frame(picture: Bitmap, private val rotation: Int) : ImageProxy {
        var closed = false
            private set
        private val width = picture.width
        private val height = picture.height
        private val pixels = ByteBuffer.allocate(picture.byteCount).also {
            picture.copyPixelsToBuffer(it)
            it.rewind()
        }
        private var crop = Rect(0, 0, width, height)

        override fun close() { closed = true }
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat() = android.graphics.PixelFormat.RGBA_8888
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImage(): Image? = null
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = width * 4
            override fun getPixelStride() = 4
            override fun getBuffer(): ByteBuffer = pixels
        })
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = System.nanoTime()
            override fun getRotationDegrees() = rotation
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
    }

    private companion object {
        const val HAL_PIXEL_FORMAT_BLOB = 0x21
        const val HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED = 0x22
    }
}
