/*
 * Wraps an array of detections, overriding equals and hashCode because the generated data class
 * versions would compare the array by reference.
 */
package com.microblink.recognition.core.internal.models

import androidx.annotation.Keep

@Keep
internal data class DetectionsModel(
    val detectedObjects: Array<DetectionModel>,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other types before the cast below.
        if (javaClass != other?.javaClass) return false

        other as DetectionsModel

        if (!detectedObjects.contentEquals(other.detectedObjects)) return false

        return true
    }

    /**
     * Stays consistent with equals, so equal contents give equal hash codes.
     */
    override fun hashCode(): Int {
        return detectedObjects.contentHashCode()
    }
}
