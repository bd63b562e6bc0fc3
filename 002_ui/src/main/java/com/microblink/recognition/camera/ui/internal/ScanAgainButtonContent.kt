/*
 * Lays out the scan again button's icon followed by its label within a row, taking the icon, tint,
 * text and text color from the theme's scan again button style.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.microblink.recognition.camera.ui.R

@Composable
internal fun RowScope.ScanAgainButtonContent() {
    // A null description marks the icon as decorative, leaving the label beside it to carry the
    // meaning.
    Icon(
        painter = painterResource(id = ProductTheme.scanAgainButtonStyle.iconResId),
        contentDescription = null,
        tint = ProductTheme.scanAgainButtonStyle.iconTintColor,
    )
    // Start padding from a dimension resource spaces the label away from the icon.
    Text(
        text = stringResource(id = ProductTheme.scanAgainButtonStyle.textResId),
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.scan_again_button_text_margin)),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        color = ProductTheme.scanAgainButtonStyle.textColor
    )
}
