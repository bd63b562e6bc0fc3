/*
 * Throws an IllegalStateException naming the missing close button style whenever invoked.
 */
package com.microblink.recognition.camera.ui.internal

internal object CloseButtonStyleMissing : () -> Nothing {
    override fun invoke(): Nothing = error("No CloseButtonStyle provided")
}
