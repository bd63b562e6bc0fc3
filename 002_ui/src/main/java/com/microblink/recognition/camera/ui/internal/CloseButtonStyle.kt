/*
 * Pairs an icon's resource id with the Compose color used to tint it.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.Color

class CloseButtonStyle(
    val iconResId: Int,
    val tintColor: Color
)
