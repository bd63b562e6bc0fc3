/*
 * Composable that renders a StoreDisplayState by delegating directly to StoreDisplay.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

@Composable
internal fun StoreDisplayContent(state: StoreDisplayState) {
    StoreDisplay(state)
}
