package com.microblink.recognition.camera.internal

import androidx.camera.core.ImageProxy
import com.microblink.recognition.core.ByteSource
import com.microblink.recognition.core.Preview

/**
 * A function serving as a [Preview.Builder] configurer.
 *
 * @param bytes      The image capture bytes.
 * @param imageProxy The image capture proxy.
 * @param planeProxy The image capture plane proxy.
 */
internal class PreviewBuilderConfigurer(
    private val bytes: ByteArray,
    private val imageProxy: ImageProxy,
    private val planeProxy: ImageProxy.PlaneProxy
) : (Preview.Builder) -> Unit {

    /**
     * Configures the given [builder] instance.
     */
    override fun invoke(builder: Preview.Builder) {
        with(builder) {
            source(ByteSource(bytes))
            width(imageProxy.width)
            height(imageProxy.height)
            rotation(imageProxy.imageInfo.rotationDegrees)
            // Rows in the plane buffer may be padded past the image width, so the plane's row
            // stride is passed instead of assuming width bytes per row.
            rowStride(planeProxy.rowStride)
        }
    }
}
