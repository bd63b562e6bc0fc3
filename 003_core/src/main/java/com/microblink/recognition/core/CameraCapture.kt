package com.microblink.recognition.core

import kotlinx.coroutines.flow.Flow

/**
 * Sealed, so every implementation must live in this module and package.
 */
sealed interface CameraCapture {
    fun capture(): Flow<SurfaceResults<Media>>
}
