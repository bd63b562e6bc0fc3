/*
 * Converts internal detection models into public Detections values by copying every field through
 * builder blocks; the array of detected objects becomes a list in the same order.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Detection
import com.microblink.recognition.core.Detections
import com.microblink.recognition.core.internal.models.DetectionModel
import com.microblink.recognition.core.internal.models.DetectionsModel

internal fun DetectionsModel.toDetections() = Detections {
    detections(detectedObjects.toDetectionList())
}

internal fun Array<DetectionModel>.toDetectionList(): List<Detection> {
    return map { it.toDetection() }
}

private fun DetectionModel.toDetection() = Detection {
    id(id)
    score(score)
    left(left)
    top(top)
    right(right)
    bottom(bottom)
}
