/*
 * Feeds the tracking use case's tracking flow into a TrackingResultsCollector that is built with
 * this holder. Collection starts in the constructor on the given scope. The tracks flow starts at
 * None and is the state the holder exposes.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.TrackingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class TrackingStateHolder(
    trackingUseCase: TrackingUseCase,
    coroutineScope: CloseableCoroutineScope
) : StateHolder<TrackingState, Unit>() {
    internal val tracks = MutableStateFlow<TrackingState>(TrackingState.None)

    override val state: Flow<TrackingState> = tracks

    override val params = Unit

    init {
        trackingUseCase
            .tracking
            .onEach(TrackingResultsCollector(this)::collect)
            .launchIn(coroutineScope)
    }
}
