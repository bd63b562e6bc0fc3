/*
 * Combines movement detection with preview results through DetectionStatePairLambda and hands each
 * pair to a TrackingFlowCollector, suspending until collection ends.
 */
package com.microblink.recognition.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class TrackingCollectionLambda(
    private val useCase: TrackingUseCase
) {

    suspend operator fun invoke(scope: CoroutineScope) =
        useCase.movement.detection().combine(
            useCase.provider.preview(),
            DetectionStatePairLambda()
        ).collect(TrackingFlowCollector(useCase, scope))

}
