/*
 * Stores a drawable resource id and a tint, and draws them as a Material Icon when invoked inside
 * a composition.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.microblink.recognition.camera.ui.R

internal class CameraButtonIcon(
    @DrawableRes private val iconResId: Int,
    private val tint: Color,
) {
    @Composable
    operator fun invoke() {
        // The content description comes from one fixed string resource, so every icon drawn here
        // has the same accessibility label whatever iconResId is.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = stringResource(R.string.camera_button_icon_content_desc),
            tint = tint,
        )
    }
}
