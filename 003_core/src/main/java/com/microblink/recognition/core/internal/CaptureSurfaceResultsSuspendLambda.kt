/*
 * Saves the bitmap from a successful surface result into a new file created for the current
 * session. Failed results are ignored, and so are results that arrive with no active session.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.SurfaceResults

internal class CaptureSurfaceResultsSuspendLambda(private val useCase: MediaUseCase) {

    suspend operator fun invoke(result: SurfaceResults<BitmapSource>) {
        if (result is SurfaceResults.Success) {
            val session = useCase.session.value.session()
            if (session != null) {
                // The file is created only once a session is known to exist.
                val file = useCase.fileManager.create(session)
                useCase.internalCapture.save(
                    result.data.bitmap,
                    file
                )
            }
        }
    }
}
