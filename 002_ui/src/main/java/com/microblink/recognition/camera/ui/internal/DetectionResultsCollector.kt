/*
 * Converts a detection result into the holder's detections state, turning each found detection
 * into an object positioned by its rectangle.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Detections
import com.microblink.recognition.core.RecognitionResults

internal class DetectionResultsCollector(private val holder: DetectionStateHolder) {
    suspend fun collect(results: RecognitionResults<Detections>) {
        // Failure becomes NoResults while None stays None, so the two outcomes remain
        // distinguishable in the state.
        holder.detections.value = when(results) {
            is RecognitionResults.Found -> DetectionState.Found(
                detectedObjects = results.data.detections.map { detection ->
                    DetectedObject(
                        position = detection.toRect()
                    )
                }
            )
            is RecognitionResults.Failure -> DetectionState.NoResults
            RecognitionResults.None -> DetectionState.None
        }
    }
}
