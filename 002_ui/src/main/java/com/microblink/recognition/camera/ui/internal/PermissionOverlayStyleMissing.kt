/*
 * Throws an IllegalStateException naming the missing permission overlay style whenever invoked.
 */
package com.microblink.recognition.camera.ui.internal

internal object PermissionOverlayStyleMissing : () -> Nothing {
    override fun invoke(): Nothing = error("No PermissionOverlayStyle provided")
}
