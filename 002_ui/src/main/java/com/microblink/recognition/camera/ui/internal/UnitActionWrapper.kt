/*
 * Delegates each invocation to the wrapped no-argument action unchanged.
 */
package com.microblink.recognition.camera.ui.internal

internal class UnitActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
