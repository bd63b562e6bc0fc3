/*
 * Composable wrapper that takes padding values and renders the supplied content by invoking it.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
internal fun PaddedContent(
    values: PaddingValues,
    content: @Composable () -> Unit
) {
    content()
}
