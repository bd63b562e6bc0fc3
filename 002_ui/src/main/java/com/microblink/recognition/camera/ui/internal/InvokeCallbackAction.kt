/*
 * Wraps a callback; invoking the wrapper calls it once.
 */
package com.microblink.recognition.camera.ui.internal

internal class InvokeCallbackAction(private val action: () -> Unit) : () -> Unit
{
    override fun invoke()
    {
        action()
    }
}
