/*
 * Keeps the capture state in a state flow that starts at Idle; callers switch it to Capturing or
 * Idle directly, while a collector handles each imageCaptured result.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.CloseableCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ImageCaptureStateHolder(
    useCase: ImageCaptureUseCase,
    coroutineScope: CloseableCoroutineScope,
) : StateHolder<ImageCaptureState, Unit>() {

    internal val _state = MutableStateFlow<ImageCaptureState>(ImageCaptureState.Idle)

    override val params: Unit = Unit

    override val state: Flow<ImageCaptureState> = _state

    /**
     * Collection starts at construction and runs in the given scope until that scope is cancelled.
     */
    init {
        useCase.imageCaptured
            .onEach(ImageCaptureResultCollector(this)::collect)
            .launchIn(coroutineScope)
    }

    internal fun startCapturing() {
        _state.value = ImageCaptureState.Capturing
    }

    internal fun clearCapturedBitmap() {
        _state.value = ImageCaptureState.Idle
    }
}
