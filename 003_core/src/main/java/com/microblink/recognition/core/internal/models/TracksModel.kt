/*
 * Groups tracked objects with a coordinate-system center and overrides equality so instances
 * compare by array contents rather than array identity.
 */
package com.microblink.recognition.core.internal.models

import androidx.annotation.Keep

@Keep
data class TracksModel(val trackedObjects: Array<TrackModel>, val coordinateSystemCenterX: Float,
                       val coordinateSystemCenterY: Float) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as TracksModel

    // Generated data-class equality would compare arrays by reference, so contentEquals checks
    // elements pairwise using TrackModel's equals.
    if (!trackedObjects.contentEquals(other.trackedObjects)) return false
    if (coordinateSystemCenterX != other.coordinateSystemCenterX) return false
    if (coordinateSystemCenterY != other.coordinateSystemCenterY) return false

    return true
  }

  override fun hashCode(): Int {
    // contentHashCode keeps hashing consistent with the content-based equals above, so equal
    // instances hash alike.
    var result = trackedObjects.contentHashCode()
    result = 31 * result + coordinateSystemCenterX.hashCode()
    result = 31 * result + coordinateSystemCenterY.hashCode()
    return result
  }
}
