/*
 * Writes each reported IntSize into the shared mutable state, replacing the previous value on
 * every call.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class SizeStateUpdater(
    private val sizeState: MutableState<IntSize>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizeState.value = size
    }
}
