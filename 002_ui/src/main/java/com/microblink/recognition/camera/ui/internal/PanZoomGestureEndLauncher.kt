/*
 * Plain callback that launches the suspending gesture-end action in the given scope, so
 * non-suspending callers can trigger it.
 */
package com.microblink.recognition.camera.ui.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PanZoomGestureEndLauncher(
    private val scope: CoroutineScope,
    private val panZoomState: PanZoomState
) : () -> Unit {
    override fun invoke() {
        scope.launch { PanZoomGestureEndAction(panZoomState).invoke() }
    }
}
