/*
 * Default style provider that throws IllegalStateException when invoked, so an unset BoundaryStyle
 * fails at first use.
 */
package com.microblink.recognition.camera.ui.internal

class MissingBoundaryStyleProvider : () -> BoundaryStyle {
    override fun invoke(): BoundaryStyle = error("No BoundaryStyle provided")

    companion object {
        val instance = MissingBoundaryStyleProvider()
    }
}
