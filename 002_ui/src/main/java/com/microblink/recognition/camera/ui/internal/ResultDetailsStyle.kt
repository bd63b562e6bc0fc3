/*
 * Groups the drawable IDs and colors for a result details view: a close icon, a tinted details
 * icon, and the colors for the title, label, stroke, details text and background.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

internal class ResultDetailsStyle(
    @DrawableRes val closeIconResId: Int,
    val titleTextColor : Color,
    @DrawableRes val detailsIconResId: Int,
    val detailsIconTintColor : Color,
    val detailsLabelTextColor : Color,
    val detailsStrokeColor : Color,
    val detailsTitleTextColor: Color,
    val detailsContentTextColor: Color,
    val backgroundColor : Color
)
