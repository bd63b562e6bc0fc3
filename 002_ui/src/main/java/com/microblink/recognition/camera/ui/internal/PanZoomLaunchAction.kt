/*
 * Launches the pan X, pan Y and zoom animations as sibling coroutines in the caller's scope.
 * invoke returns right after launching them and does not wait for any animation to finish.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PanZoomLaunchAction(
    private val panZoomState: PanZoomState,
    private val panOffset: Offset,
    private val targetZoom: Float
) {
    // Animates pan X, pan Y and zoom concurrently; the zoom job is returned.
    suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            PanXAnimator(
                panZoomState,
                panOffset
            ).invoke()
        }
        scope.launch {
            PanYAnimation(
                panZoomState,
                panOffset
            ).invoke()
        }
        // A caller that joins or cancels the returned job affects only the zoom animation, not the
        // two pan jobs.
        return scope.launch {
            ZoomAnimation(
                panZoomState,
                targetZoom
            ).invoke()
        }
    }
}
