/*
 * Captures a modifier and click handler so CloseButton can be passed as a composable taking no
 * arguments.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CloseButtonLambda(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CloseButton(modifier, onClick)
    }
}
