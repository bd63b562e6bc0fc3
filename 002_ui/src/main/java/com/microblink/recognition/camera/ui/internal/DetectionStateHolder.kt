/*
 * Exposes detection results as a state flow that starts at None. On construction it subscribes to
 * the use case's detection flow in the given scope and passes each emission to a
 * DetectionResultsCollector built around this holder. Collection lasts as long as that scope, and
 * clear sets the state back to None.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.DetectionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DetectionStateHolder(
    detectionUseCase: DetectionUseCase,
    coroutineScope: CloseableCoroutineScope
) : StateHolder<DetectionState, Unit>() {
    override val params = Unit

    internal val detections = MutableStateFlow<DetectionState>(DetectionState.None)

    override val state: Flow<DetectionState> = detections

    init {
        detectionUseCase
            .detection
            .onEach(DetectionResultsCollector(this)::collect)
            .launchIn(coroutineScope)
    }

    internal fun clear() {
        detections.value = DetectionState.None
    }
}
