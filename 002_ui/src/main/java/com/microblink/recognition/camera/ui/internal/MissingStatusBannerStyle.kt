package com.microblink.recognition.camera.ui.internal

/**
 * Default used when no StatusBannerStyle has been provided; fails when invoked.
 */
internal object MissingStatusBannerStyle : () -> Unit
{
    override fun invoke()
    {
        // Throws IllegalStateException with this message whenever it is invoked.
        error("No StatusBannerStyle provided")
    }
}
