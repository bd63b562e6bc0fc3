/*
 * Captures a camera button's modifier, icon, tint and click handler, and renders them through
 * CameraButton when invoked from composable code.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class CameraButtonContent(
    private val modifier: Modifier,
    @DrawableRes private val iconResId: Int,
    private val tint: Color,
    private val onClick: () -> Unit,
) {
    /**
     * Must be called from a composition; each call emits a CameraButton with the stored values.
     */
    @Composable
    operator fun invoke() {
        CameraButton(
            modifier = modifier,
            iconResId = iconResId,
            tint = tint,
            onClick = onClick,
        )
    }
}
