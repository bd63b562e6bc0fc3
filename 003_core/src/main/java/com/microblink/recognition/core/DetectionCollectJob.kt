/*
 * Suspends while collecting the surface-result flow, handing each result to a
 * DetectionResultCollector bound to the use case and scope.
 */
package com.microblink.recognition.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class DetectionCollectJob(private val flow: Flow<SurfaceResults<BitmapSource>>, private val useCase: DetectionUseCase) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(collector = DetectionResultCollector(useCase, scope))
    }
}
