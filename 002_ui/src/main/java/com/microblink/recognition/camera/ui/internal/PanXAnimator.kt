package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.geometry.Offset

// Animates pan X to the offset's x

internal class PanXAnimator(private val panZoomState: PanZoomState, private val offset: Offset) {

    /**
     * Only offset.x is used; the y of offset is ignored.
     */
    suspend operator fun invoke() {
        panZoomState.animatablePanX.animateToWithCheck(offset.x)
    }
}
