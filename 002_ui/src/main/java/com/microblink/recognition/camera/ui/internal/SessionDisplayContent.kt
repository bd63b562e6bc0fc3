/*
 * Public composable that renders a SessionState by handing it, with the modifier, to
 * SessionDisplay.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.microblink.recognition.core.SessionState

@Composable
fun SessionDisplayContent(
    state: SessionState,
    modifier: Modifier,
) {
    SessionDisplay(state, modifier)
}
