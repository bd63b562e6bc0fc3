/*
 * Holds a theme and composable content, and renders the content inside ProductTheme with that
 * theme when invoked.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

import com.microblink.recognition.camera.ui.Theme

internal class ProductThemeContent(private val theme: Theme, private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        ProductTheme(theme, content)
    }
}
