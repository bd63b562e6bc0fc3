/*
 * Throws IllegalStateException whenever invoked, for use when no ResultDetailsStyle is available.
 */
package com.microblink.recognition.camera.ui.internal

internal object ResultDetailsStyleMissing {
    operator fun invoke(): Nothing = error("No ResultDetailsStyle provided")
}
