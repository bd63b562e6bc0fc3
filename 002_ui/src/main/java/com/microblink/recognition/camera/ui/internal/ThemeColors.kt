/*
 * Primary, secondary and text colors, annotated @Immutable so Compose can treat instances as
 * stable.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class ThemeColors(
    val primary: Color,
    val secondary: Color,
    val textColor: Color,
)
