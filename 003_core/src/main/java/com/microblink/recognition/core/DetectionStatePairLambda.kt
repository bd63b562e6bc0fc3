package com.microblink.recognition.core

/**
 * Returns a pair of a ready state and the resulting detection.
 */
internal class DetectionStatePairLambda : suspend (Boolean, SurfaceResults<Preview>) -> Pair<Boolean, SurfaceResults<Preview>> {
    /**
     * Keeps both values unchanged, with the ready flag first and the result second.
     */
    override suspend fun invoke(ready: Boolean, result: SurfaceResults<Preview>): Pair<Boolean, SurfaceResults<Preview>> {
        return Pair(ready, result)
    }
}
