/*
 * Always throws IllegalStateException with a fixed message, so it never returns a value.
 */
package com.microblink.recognition.camera.ui.internal

internal object MissingThemeColorsProvider : () -> Nothing {
    override fun invoke(): Nothing = error("No ThemeColors provided")
}
