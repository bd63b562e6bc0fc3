/*
 * Function value that calls the wrapped action on every invocation.
 */
package com.microblink.recognition.camera.ui.internal

internal class ForwardingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
