/*
 * Renders the Notch composable, passing its modifier and the Offset callback through unchanged.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

@Composable
internal fun NotchComposable(
    modifier: Modifier,
    onNotchChange: (Offset) -> Unit,
) {
    Notch(modifier, onNotchChange)
}
