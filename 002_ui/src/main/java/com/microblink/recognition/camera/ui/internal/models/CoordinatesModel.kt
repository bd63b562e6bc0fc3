/*
 * Holds two x/y points decoded by kotlinx.serialization from keys x1, y1, x2 and y2; any missing
 * key decodes to null.
 */
package com.microblink.recognition.camera.ui.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CoordinatesModel(
    @SerialName("x1") val oneX: Double? = null,
    @SerialName("y1") val oneY: Double? = null,
    @SerialName("x2") val twoX: Double? = null,
    @SerialName("y2") val twoY: Double? = null
)
