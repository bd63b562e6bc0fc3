/*
 * Callback that throws IllegalStateException as soon as it is invoked.
 */
package com.microblink.recognition.camera.ui.internal

internal object MissingIndicatorStyle : () -> Unit {
    override fun invoke() {
        error("No ResultIndicatorStyle provided")
    }
}
