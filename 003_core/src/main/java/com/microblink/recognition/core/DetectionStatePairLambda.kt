package com.microblink.recognition.core

/**
 * Returns a pair of a ready state and the resulting detection.
 */
private class DetectionStatePairLambda : suspend (Boolean, SurfaceResults) -> Pair<Boolean, SurfaceResults> {
    /**
     * Keeps both values unchanged, with the ready flag first and the result second.
     */
    override suspend fun invoke(ready: Boolean, result: SurfaceResults): Pair<Boolean, SurfaceResults> {
        return Pair(ready, result)
    }
}
