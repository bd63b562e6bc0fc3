/*
 * Holds navigation state as a flow that starts at IDLE. Each emitted image capture state is passed
 * to ImageCaptureNavigation along with this holder, and navigateToCamera sets POP_TO_CAMERA.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.CloseableCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * State holder for navigation UI state.
 */
internal class NavStateHolder(
    imageCaptureState: Flow<ImageCaptureState>,
    coroutineScope: CloseableCoroutineScope,
) : StateHolder<NavState, Unit>() {
    /**
     * Being internal rather than private, this flow can be set by other code in the module, not
     * only by navigateToCamera.
     */
    internal val _state: MutableStateFlow<NavState> = MutableStateFlow(NavState.IDLE)

    override val state: Flow<NavState> = _state

    override val params: Unit = Unit

    init {
        // Collection runs in the given scope, so it keeps going until that scope is cancelled.
        imageCaptureState
            .onEach { ImageCaptureNavigation(it, this) }
            .launchIn(coroutineScope)
    }

    /**
     * Pops navigation back to the camera screen.
     */
    fun navigateToCamera() {
        _state.value = NavState.POP_TO_CAMERA
    }
}
