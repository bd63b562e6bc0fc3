package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.Color

/**
 * Style of the permission overlay.
 *
 * @property backgroundColor background color of entire overlay
 * @property detailsTextResId text resource id of the details text
 * @property detailsTextColor color of the details text
 * @property buttonBackgroundColor background color of the button
 * @property buttonTextResId text resource id displayed on the button
 * @property buttonTextColor color of the text displayed on the button
 */
class PermissionOverlayStyle(
    val backgroundColor: Color,
    val detailsTextResId: Int,
    val detailsTextColor: Color,
    val buttonBackgroundColor: Color,
    val buttonTextResId: Int,
    val buttonTextColor: Color
)
