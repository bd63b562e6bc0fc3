/*
 * Shows ScanAgainButton, handing it the onScanAgain callback unchanged.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

@Composable
internal fun ScanAgainButtonComposable(
    onScanAgain: () -> Unit,
) {
    ScanAgainButton(onScanAgain)
}
