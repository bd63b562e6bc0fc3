package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.Color

/**
 * @property textColor color of the banner's text.
 * @property backgroundColor color of the banner's background.
 */
internal class PromotionBannerStyle(
    val textColor: Color,
    val backgroundColor: Color,
)
