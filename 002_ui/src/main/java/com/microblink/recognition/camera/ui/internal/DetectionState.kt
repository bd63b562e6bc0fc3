/*
 * Detection outcome: the objects found, nothing found, or None as the start or cleared value.
 */
package com.microblink.recognition.camera.ui.internal

sealed class DetectionState {

    data class Found(
        val detectedObjects: List<DetectedObject>
    ) : DetectionState()

    object NoResults : DetectionState()

    object None : DetectionState()
}
