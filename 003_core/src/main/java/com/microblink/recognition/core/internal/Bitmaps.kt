package com.microblink.recognition.core.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import kotlin.math.ceil

/**
 * A stream that cannot be decoded is a failure, as are exceptions thrown by the decoder.
 */
internal fun InputStream.toBitmap(): Result<Bitmap> = runCatching {
    checkNotNull(BitmapFactory.decodeStream(this)) { "The stream holds no image" }
}

/**
 * @return A failed result with [IllegalArgumentException] when the [frameSettings] check does not pass.
 */
internal fun Bitmap.toBytes(frameSettings: FrameSettings): Result<ByteArray> = runCatching {
    // The exception is caught by runCatching, so callers get a failed Result rather than a throw.
    if (!frameSettings.check()) {
        throw IllegalArgumentException("Compression quality must be greater than 30")
    }
    // The bytes are compressed into an in-memory Okio buffer; readByteArray drains it before it is
    // closed.
    Buffer().let {
        compress(frameSettings.format.toBitmapCompressFormat(), frameSettings.quality, it.outputStream())
        it.readByteArray().also { _ -> it.close() }
    }
}

/**
 * @exception IllegalArgumentException In case bitmap format is [Bitmap.CompressFormat.WEBP] or
 * [Bitmap.CompressFormat.WEBP_LOSSY] or [Bitmap.CompressFormat.WEBP_LOSSLESS].
 */
internal fun Bitmap.toFileName(name: String, format: Bitmap.CompressFormat): String = "$name." + when (format) {
    // Only JPEG and PNG get an extension. Any other format throws directly, because nothing here
    // wraps the throw in a Result.
    Bitmap.CompressFormat.JPEG -> "jpeg"
    Bitmap.CompressFormat.PNG -> "png"
    else -> throw IllegalArgumentException("$name is an unsupported content type")
}

/**
 * Rotates the image by the given angle, in degrees.
 *
 * @param rotate The angle in degrees to rotate the image by.
 * @return The rotated image.
 */
internal fun Bitmap.rotate(rotate: Int): Bitmap = Matrix().also { matrix ->
    if (rotate != 0) {
        matrix.preRotate(rotate.toFloat())
    }
}.let {
    // With 0 the matrix stays identity. For 90 or 270 degrees the result has width and height
    // swapped. Filtering smooths pixels at other angles.
    Bitmap.createBitmap(this, 0, 0, width, height, it, true)
}

/**
 * Crops the provided image to the Region Of Interest,
 * specifying hint points for more accurate reading.
 *
 * A normalized ROI specifies the region of interest
 * relative to image. In order to compute non-normalized
 * coordinates of the ROI, you should multiply
 * normalized coordinates with the respective dimension
 * e.g. non-normalized left coordinate would be
 * roi.left * image.getWidth().
 *
 * In order to specify entire image, use ROI with
 * all sides set to 0.
 *
 * @return The cropped image.
 */
internal fun Bitmap.cropImageToROI(roi: RectF): Bitmap {
    val left = (roi.left * width).toInt()
    val top = (roi.top * height).toInt()
    // Right and bottom are insets from the far edges, not coordinates. Inside these initializers,
    // width and height still mean the bitmap's own size. Example: 1000x500 with ROI (0.1, 0.2,
    // 0.1, 0.2) gives left 100, top 100, width 800, height 300.
    val width = ((1 - (roi.right + roi.left)) * width).toInt()
    val height = ((1 - (roi.bottom + roi.top)) * height).toInt()
    // Throws if the insets on one axis sum to 1 or more, leaving a size of zero or less.
    return Bitmap.createBitmap(this, left, top, width, height)
}

/**
 * Keeps the disk read off the caller's thread.
 */
internal suspend inline fun Context.readImageFromDisk(uri: Uri, regionOfInterest: RectF): Bitmap? =
    withContext(Dispatchers.IO) {
        ReadImageFromDiskBlock(context = this@readImageFromDisk, uri, regionOfInterest)
    }

/**
 * Converts bitmap (android specific format) to YUV byte array format.
 *
 * @return YUV ByteArray
 */
internal fun Bitmap.toYuvBytes(): Result<ByteArray> = runCatching {
    val argb = IntArray(width * height).also {
        getPixels(it, 0, width, 0, 0, width, height)
    }
    // Y plane plus one U and one V per 2x2 block, rounding odd sizes up. Example: 5x3 gives 15 +
    // 2*3*2 = 27 bytes.
    val yuv = ByteArray((width * height + 2 * ceil(width / 2.0) * ceil(height / 2.0)).toInt())
    // Limits a computed component to the byte range
    val clamp: (Int) -> Int = { value -> value.coerceIn(0, 255) }
    var yIndex = 0
    var uvIndex = width * height // There are more Y than U and V values

    var rs: Int
    var gs: Int
    var bs: Int

    //  YUV byte format: Y plane followed by interleaved U and V values
    var y1: Int
    var u1: Int
    var v1: Int
    var c1: Int
    var c2: Int

    var k = 0 // offset
    for (i in 0 until height) {
        for (j in 0 until width) {
            rs = (argb[k] and 0x00FF0000) shr 16
            gs = (argb[k] and 0x0000FF00) shr 8
            bs = argb[k] and 0x000000FF

            // Fixed-point BT.601 coefficients scaled by 256. The + 0x80 is summed before shr 8,
            // which rounds the result. White gives Y 235, U 128, V 128.
            y1 = (0x00000042 * rs + 0x00000081 * gs + 0x00000019 * bs + 0x00000080 shr 8) + 0x00000010
            u1 = (-0x00000026 * rs - 0x0000004A * gs + 0x00000070 * bs + 0x00000080 shr 8) + 0x00000080
            v1 = (0x00000070 * rs - 0x0000005E * gs - 0x00000012 * bs + 0x00000080 shr 8) + 0x00000080

            c1 = i % 2
            // k is the running pixel index. On even rows, k % 2 equals j % 2, so each 2x2 block
            // contributes the chroma of its top-left pixel.
            c2 = k % 2

            yuv[yIndex++] = clamp(y1).toByte()
            if (c1 == 0 && c2 == 0) {
                if (uvIndex < yuv.size) yuv[uvIndex++] = clamp(u1).toByte()
                if (uvIndex < yuv.size) yuv[uvIndex++] = clamp(v1).toByte()
            }

            ++k
        }
    }
    yuv
}
