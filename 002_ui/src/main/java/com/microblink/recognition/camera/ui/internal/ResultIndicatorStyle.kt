/*
 * Bundles the background color, the promotion icon's drawable ID and tint, and the promotion
 * counter's background and text colors.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

internal class ResultIndicatorStyle(
    val backgroundColor : Color,
    @DrawableRes val promotionIconResId: Int,
    val promotionIconTintColor : Color,
    val promotionCounterBackgroundColor : Color,
    val promotionCounterTextColor : Color,
)
