/*
 * Groups a tag's icon resource id with its tint and background colors.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.Color

internal class PromotionTagStyle(
    val iconResId: Int,
    val tintColor: Color,
    val backgroundColor: Color,
)
