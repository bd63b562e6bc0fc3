package com.microblink.recognition.core

import kotlinx.coroutines.flow.Flow

/**
 * Supplies preview frames as a Flow, each one wrapped in SurfaceResults.
 */
interface PreviewProvider {

    /**
     * Flow of preview frames, each wrapped in [SurfaceResults].
     */
    fun preview(): Flow<SurfaceResults<Preview>>
}
