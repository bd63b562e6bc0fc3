/*
 * Holds the camera's paused or resumed state in a StateFlow that starts as resumed. Setting the
 * same value twice emits nothing new.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.internal.CameraState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CameraStateHolder : StateHolder<CameraState, Unit>() {

    override val params: Unit = Unit

    private val _state = MutableStateFlow(CameraState.RESUMED)

    override val state: StateFlow<CameraState> = _state

    fun pauseCamera() {
        _state.value = CameraState.PAUSED
    }

    fun resumeCamera() {
        _state.value = CameraState.RESUMED
    }
}
