/*
 * Passes its text, modifier, padding and text size straight to PromotionBanner by position, so the
 * argument order must match that function's parameters.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun PromotionBannerWrapper(
    text: String,
    modifier: Modifier,
    padding: PaddingValues,
    textSize: TextUnit
) {
    PromotionBanner(text, modifier, padding, textSize)
}
