package com.microblink.recognition.core

import kotlinx.coroutines.flow.Flow

/**
 * Supplies the media of each captured picture; the camera part implements it.
 */
interface CameraCapture {
    fun capture(): Flow<SurfaceResults<Media>>
}
