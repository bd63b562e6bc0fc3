/*
 * Turns a tap handler that takes an offset into a suspend pointer-input block, so pointerInput can
 * run tap detection that passes each tap position to onTap.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGesturesLambda(
    private val onTap: (Offset) -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(
        scope: PointerInputScope,
    ) {
        scope.detectTapGestures(onTap = onTap)
    }
}
