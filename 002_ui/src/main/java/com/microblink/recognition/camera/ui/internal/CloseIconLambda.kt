/*
 * Draws the close-camera icon. The painter and tint come from the theme's close button style, and
 * the size comes from a dimension resource.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.microblink.recognition.camera.ui.R

internal object CloseIconLambda {
    @Composable
    operator fun invoke() {
        // The close_camera string is given as the content description, so accessibility services
        // can announce the icon even though it shows no visible text.
        Icon(
            painter = painterResource(ProductTheme.closeButtonStyle.iconResId),
            contentDescription = stringResource(R.string.close_camera),
            modifier = Modifier.size(dimensionResource(R.dimen.camera_close_btn_size)),
            tint = ProductTheme.closeButtonStyle.tintColor
        )
    }
}
