/*
 * Callback object that does nothing, for places that need a () -> Unit.
 */
package com.microblink.recognition.camera.ui.internal

internal object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
