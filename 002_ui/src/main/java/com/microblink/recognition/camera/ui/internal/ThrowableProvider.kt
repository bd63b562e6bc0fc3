/*
 * Returns the same throwable instance on every invoke.
 */
package com.microblink.recognition.camera.ui.internal

internal class ThrowableProvider(
    private val throwable: Throwable
) : () -> Throwable {
    override fun invoke(): Throwable {
        return throwable
    }
}
