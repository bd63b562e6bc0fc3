/*
 * Delegates to panZoomState.panToWithZoom for the target offset, suspending until that call
 * returns.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset

internal suspend fun PanToWithZoomAction(
    panZoomState: PanZoomState,
    target: Offset,
) {
    panZoomState.panToWithZoom(target)
}
