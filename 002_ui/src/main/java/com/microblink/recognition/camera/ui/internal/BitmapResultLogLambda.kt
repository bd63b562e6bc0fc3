/*
 * Supplies a log message, on demand, with the URI path of a Success result's Media; any other
 * result makes the casts throw.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Media
import com.microblink.recognition.core.SurfaceResults

internal class BitmapResultLogLambda(
    private val results: SurfaceResults<*>,
) : () -> String {
    override fun invoke(): String =
        "Parsing bitmap result from: ${((results as SurfaceResults.Success<*>).data as Media).uri?.path}"
}
