/*
 * STAND-IN for the maker's native recognition engine (libProductRecognitionCore), which this
 * project can't have. It reports what it was fed: one detection or track spanning the part of the
 * frame that differs from the frame's top-left (background) pixel, and nothing for a blank frame.
 * Tests and tries hand it to the use cases through their `recognizer` parameter.
 */
package com.microblink.recognition.stubs

import com.microblink.recognition.core.internal.Recognizer
import com.microblink.recognition.core.internal.models.DetectionModel
import com.microblink.recognition.core.internal.models.DetectionsModel
import com.microblink.recognition.core.internal.models.TrackModel
import com.microblink.recognition.core.internal.models.TracksModel
import kotlin.math.abs

class RecognizerStandIn : Recognizer() {

    /** Every frame fed, never cleared (width, height, rotation); its size numbers the detections. */
    val fed = mutableListOf<Triple<Int, Int, Int>>()

    var resets = 0
        private set

    private var detections: DetectionsModel? = null
    private var tracks: TracksModel? = null

    override fun feedYuv(width: Int, height: Int, rowStride: Int, rotationDegrees: Int, yuv: ByteArray) {
        fed += Triple(width, height, rotationDegrees)
        val stride = if (rowStride > 0) rowStride else width
        val box = content(width, height) { x, y -> yuv[y * stride + x].toInt() and 0xFF }
        detections = DetectionsModel(listOfNotNull(box?.let {
            DetectionModel(fed.size.toLong(), 1f, it[0], it[1], it[2], it[3])
        }).toTypedArray())
    }

    override fun feedRgba(width: Int, height: Int, rowStride: Int, rotationDegrees: Int, rgba: ByteArray) {
        fed += Triple(width, height, rotationDegrees)
        val stride = if (rowStride > 0) rowStride else width * 4
        val box = content(width, height) { x, y ->
            (0..2).sumOf { rgba[y * stride + x * 4 + it].toInt() and 0xFF } / 3
        }?.let { upright(it, width.toFloat(), height.toFloat(), rotationDegrees) }
        val turned = rotationDegrees % 180 != 0
        tracks = TracksModel(
            listOfNotNull(box?.let { TrackModel(0, it[0], it[1], it[2], it[3]) }).toTypedArray(),
            (if (turned) height else width) / 2f,
            (if (turned) width else height) / 2f,
        )
    }

    override fun detections() = detections

    override fun tracks() = tracks

    override fun remove() {
        detections = null
    }

    override fun reset() {
        resets++
        tracks = null
    }

    /** Left, top, right and bottom of the pixels that differ from the top-left one, or null. */
    private fun content(width: Int, height: Int, level: (Int, Int) -> Int): FloatArray? {
        val background = level(0, 0)
        var left = width; var top = height; var right = -1; var bottom = -1
        for (y in 0 until height) for (x in 0 until width) {
            if (abs(level(x, y) - background) > 32) {
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x + 1); bottom = maxOf(bottom, y + 1)
            }
        }
        return if (right < 0) null else floatArrayOf(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    /** The box in the upright picture, after turning the frame clockwise by rotation degrees. */
    private fun upright(box: FloatArray, width: Float, height: Float, rotation: Int): FloatArray {
        val (l, t, r, b) = box.toList()
        return when (rotation) {
            90 -> floatArrayOf(height - b, l, height - t, r)
            180 -> floatArrayOf(width - r, height - b, width - l, height - t)
            270 -> floatArrayOf(t, width - r, b, width - l)
            else -> box
        }
    }
}
