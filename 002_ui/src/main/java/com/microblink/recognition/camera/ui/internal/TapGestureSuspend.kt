/*
 * Records the pointer area's size on the pan/zoom state, then listens for taps, each handled by
 * TapGestureHandler.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class TapGestureSuspend(
    private val panZoomState: PanZoomState,
    private val onTap: () -> Unit,
    private val coroutineScope: CoroutineScope
) : suspend (PointerInputScope) -> Unit
{
    override suspend fun invoke(scope: PointerInputScope)
    {
        // This runs before detection, because detectTapGestures keeps suspending while it handles
        // taps.
        panZoomState.size = scope.size
        scope.detectTapGestures(onTap = TapGestureHandler(onTap, coroutineScope, panZoomState))
    }
}
