/*
 * Captures the enabled flag, modifier and click callback, and passes them unchanged to NoResults
 * when invoked as a composable.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class NoResultsContent(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        NoResults(enabled, modifier, onClick)
    }
}
