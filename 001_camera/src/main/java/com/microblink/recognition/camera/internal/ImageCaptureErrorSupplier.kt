package com.microblink.recognition.camera.internal

import androidx.camera.core.ImageCaptureException

/**
 * A function serving as a supplier for instances of [ImageCaptureException].
 *
 * @param exception The exception to be saved and supplied.
 */
internal class ImageCaptureErrorSupplier(
    private val exception: ImageCaptureException
) : () -> ImageCaptureException {

    /**
     * Supplies the instance of [ImageCaptureException].
     *
     * @return The image capture exception.
     */
    override fun invoke() = exception
}
