/*
 * Groups a drawable resource id for an icon with its tint and a text color.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

internal class StoreDisplayStyle(
    @DrawableRes val iconResId: Int,
    val iconTintColor: Color,
    val textColor: Color,
)
