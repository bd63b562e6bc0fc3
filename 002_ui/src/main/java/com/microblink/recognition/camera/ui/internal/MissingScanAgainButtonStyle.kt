package com.microblink.recognition.camera.ui.internal

/**
 * Default used when no ScanAgainButtonStyle has been provided; fails when invoked.
 */
internal object MissingScanAgainButtonStyle : () -> Unit
{
    override fun invoke()
    {
        // Throws IllegalStateException with this message whenever it is invoked.
        error("No ScanAgainButtonStyle provided")
    }
}
