/*
 * Decodes two optional coordinate pairs from JSON keys x1, y1, x2 and y2; a missing key leaves its
 * property null.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CoordinatesModel(
    @SerialName("x1") val oneX: Double? = null,
    @SerialName("y1") val oneY: Double? = null,
    @SerialName("x2") val twoX: Double? = null,
    @SerialName("y2") val twoY: Double? = null,
)
