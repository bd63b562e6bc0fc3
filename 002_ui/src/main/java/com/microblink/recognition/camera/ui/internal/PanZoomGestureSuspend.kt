package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

// Forwards a gesture to the pan/zoom state; the pan offset is ignored when panning is off.
internal class PanZoomGestureSuspend(
    private val panZoomState: PanZoomState,
    private val pan: Boolean,
    private val offset: Offset,
    private val zoom: Float
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Zoom is forwarded either way. Only the offset is replaced by Offset.Zero when panning is
        // off.
        panZoomState.onGesture(if (pan) offset else Offset.Zero, zoom)
    }
}
