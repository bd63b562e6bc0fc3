/*
 * Colors and the "no results" text resource for the status banner.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

class StatusBannerStyle(
    val textColor: Color,
    val backgroundColor: Color,
    @StringRes val noResultsTextResId: Int
)
