/*
 * Draws a full-screen, centered column holding themed details text, a spacer and a button whose
 * click goes to onGrantClick. Colors and text resources come from
 * ProductTheme.permissionOverlayStyle, and sizes come from dimension resources.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.microblink.recognition.camera.ui.R

/**
 * The overlay has no state of its own, and what a grant does is left entirely to onGrantClick.
 */
@Composable
fun PermissionOverlay(
    onGrantClick: () -> Unit
) {
    // The background is applied before the padding, so the color fills the whole screen while the
    // padding insets only the text and the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ProductTheme.permissionOverlayStyle.backgroundColor)
            .noRippleClickable {}
            .padding(horizontal = dimensionResource(R.dimen.permission_overlay_padding_horizontal)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Font size and line height are fixed here rather than taken from the style, so only the
        // color and the string vary with the theme.
        Text(
            text = stringResource(ProductTheme.permissionOverlayStyle.detailsTextResId),
            color = ProductTheme.permissionOverlayStyle.detailsTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.permission_overlay_spacer_height)))

        // Only the button's background color comes from the button colors, and its text color is
        // set on the inner Text.
        Button(
            onClick = onGrantClick,
            shape = RoundedCornerShape(dimensionResource(R.dimen.permission_overlay_btn_roundness)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ProductTheme.permissionOverlayStyle.buttonBackgroundColor,
            )
        ) {
            Text(
                text = stringResource(ProductTheme.permissionOverlayStyle.buttonTextResId),
                color = ProductTheme.permissionOverlayStyle.buttonTextColor
            )
        }
    }
}
