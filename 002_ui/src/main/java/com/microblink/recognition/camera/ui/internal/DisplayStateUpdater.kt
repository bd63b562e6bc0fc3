/*
 * Publishes a new display state by writing it into the holder's backing state value.
 */
package com.microblink.recognition.camera.ui.internal

internal class DisplayStateUpdater(private val holder: StoreDisplayStateHolder) {
    suspend operator fun invoke(displayState: StoreDisplayState) {
        holder._state.value = displayState
    }
}
