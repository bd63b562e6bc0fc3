/*
 * Forwards the annotation index, start and end radii, color, enabled flag and click callback, in
 * that order, to PulsatingAnnotation.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun PulsatingAnnotationComposable(
    annotationIndex: Int,
    startRadius: Float,
    endRadius: Float,
    color: Color,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    PulsatingAnnotation(
        annotationIndex,
        startRadius,
        endRadius,
        color,
        enabled,
        onClick
    )
}
