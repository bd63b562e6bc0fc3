/*
 * Reacts to a tap by first calling the caller's callback, then launching ResetZoomCoroutine on the
 * pan/zoom state.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TapGestureHandler(
    private val onTap: () -> Unit,
    private val scope: CoroutineScope,
    private val panZoomState: PanZoomState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The callback runs at once on the tap, before the zoom reset is launched.
        onTap()
        // The reset runs in the given scope, so it does not block tap handling.
        scope.launch {
            ResetZoomCoroutine(panZoomState)
        }
    }

}
