/*
 * Immutable circle value: a center Offset and a Float radius, compared by value.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset

data class Bubble(val relativeCenterCoordinate: Offset, val relativeRadius: Float)
