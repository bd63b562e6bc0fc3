/*
 * Colors and resource ids for the scan-again button's background, icon and text, read through
 * ProductTheme.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

class ScanAgainButtonStyle(
    val backgroundColor: Color,
    @DrawableRes val iconResId: Int,
    val iconTintColor: Color,
    @StringRes val textResId: Int,
    val textColor: Color
)
