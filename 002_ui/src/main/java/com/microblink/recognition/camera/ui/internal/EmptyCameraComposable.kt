/*
 * Composable entry point that shows EmptyCamera with no parameters.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

@Composable
internal fun EmptyCameraComposable() {
    EmptyCamera()
}
