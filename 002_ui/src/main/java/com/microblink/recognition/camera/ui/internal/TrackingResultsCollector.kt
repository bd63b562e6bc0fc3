/*
 * Converts a tracking result into the holder's tracks state, keeping the image size and each
 * track's index and rectangle when objects are found.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.RecognitionResults
import com.microblink.recognition.core.Tracks

internal class TrackingResultsCollector(private val holder: TrackingStateHolder) {
    suspend fun collect(results: RecognitionResults<Tracks>) {
        // Failure and None both collapse to TrackingState.None, so either one replaces any earlier
        // Found state.
        holder.tracks.value = when(results) {
            is RecognitionResults.Found -> TrackingState.Found(
                imageSize = results.data.imageDimens,
                trackedObjects = results.data.tracks.map { track ->
                    TrackedObject(
                        index = track.index,
                        position = track.toRect()
                    )
                }
            )
            is RecognitionResults.Failure,
            RecognitionResults.None -> TrackingState.None
        }
    }
}
