/*
 * Button that calls back when the user asks to scan again. Its shape and background come from
 * resources and ProductTheme, and ScanAgainButtonContent draws the inside.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R

@Composable
internal fun ScanAgainButton(
    onScanAgain: () -> Unit
) {
    // The click is passed straight through, so the caller decides what scanning again means.
    Button(
        onClick = onScanAgain,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.scan_again_button_roundness)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ProductTheme.scanAgainButtonStyle.backgroundColor
        ),
        content = { ScanAgainButtonContent() }
    )
}
