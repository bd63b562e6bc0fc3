package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Thin composable wrapper; forwards modifier and callback to Notch.
 */
@Composable
internal fun NotchComposable(
    modifier: Modifier,
    onNotchChange: (Int) -> Unit,
) {
    Notch(modifier, onNotchChange)
}
