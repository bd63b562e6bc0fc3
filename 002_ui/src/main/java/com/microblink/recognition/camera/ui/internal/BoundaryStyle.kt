package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.Color

/**
 * Style definition for the frame [BoundaryOverlay] that is displayed in the recognition cutout in
 * which recognition is being performed.
 *
 * @param color Color for the boundary frame.
 */
class BoundaryStyle(
    val color: Color
)
