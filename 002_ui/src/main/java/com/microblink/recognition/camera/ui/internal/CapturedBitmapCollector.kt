/*
 * Turns camera capture results into bitmap results on the use case's captured-bitmap flow. A
 * successful capture is read from disk at its uri, using the use case's region of interest, and
 * wrapped as a BitmapSource. Failure and None pass through as the matching result type.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.Media
import com.microblink.recognition.core.SurfaceResults
import com.microblink.recognition.core.internal.readImageFromDisk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CapturedBitmapCollector(
    scope: CoroutineScope, private val useCase: ImageCaptureUseCase
) : FlowCollector<SurfaceResults<Media>> {

    override suspend fun emit(results: SurfaceResults<Media>) {
        handleResults(results)
    }

    private suspend fun handleResults(results: SurfaceResults<Media>) {
        when (results) {
            is SurfaceResults.Success -> {
                try {
                    useCase.events.log {
                        "Processing captured bitmap"
                    }
                    val pictureUri = results.data.uri
                    // With no uri, bitmap stays null and a Failure is emitted in place of a
                    // bitmap.
                    val bitmap = pictureUri?.let {
                        useCase.context.readImageFromDisk(it, useCase.regionOfInterest)
                    }
                    val bitmapResults = if (bitmap != null) {
                        SurfaceResults.Success(BitmapSource(BitmapSourceBuilderAction(bitmap)))
                    } else {
                        SurfaceResults.Failure(Exception("No uri provided in media"))
                    }
                    useCase._capturedBitmap.emit(bitmapResults)
                } catch (throwable: Throwable) {
                    useCase._capturedBitmap.emit(
                        SurfaceResults.Failure(
                            throwable = throwable
                        )
                    )
                }
            }

            is SurfaceResults.Failure -> {
                // The throwable is rewrapped in a new Failure of the bitmap result type.
                useCase._capturedBitmap.emit(SurfaceResults.Failure(results.throwable))
            }

            SurfaceResults.None -> {
                useCase._capturedBitmap.emit(SurfaceResults.None)
            }
        }
    }
}
