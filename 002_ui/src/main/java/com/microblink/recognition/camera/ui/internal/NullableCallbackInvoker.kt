/*
 * Wraps a nullable callback as a plain function, and the callback must be non-null when invoked.
 */
package com.microblink.recognition.camera.ui.internal

internal class NullableCallbackInvoker(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
            callback!!.invoke()
    }
}
