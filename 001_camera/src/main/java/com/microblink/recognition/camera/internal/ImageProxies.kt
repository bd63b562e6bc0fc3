package com.microblink.recognition.camera.internal

import androidx.camera.core.ImageProxy
import com.microblink.recognition.core.Preview

/**
 * Copies the frame's first plane (RGBA_8888) into a [Preview].
 */
internal fun ImageProxy.toPreview(): Preview {
    val plane = planes[0]
    val buffer = plane.buffer.duplicate().apply { rewind() }
    val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
    return Preview(PreviewBuilderConfigurer(bytes, this, plane))
}
