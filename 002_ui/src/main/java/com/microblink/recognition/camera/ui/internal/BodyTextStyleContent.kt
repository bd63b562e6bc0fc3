/*
 * Wraps composable content so text inside it defaults to the Material theme's body1 style unless a
 * child sets another.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

@Composable
internal fun BodyTextStyleContent(
    content: @Composable () -> Unit
) {
    ProvideTextStyle(
        value = MaterialTheme.typography.body1,
        content = content
    )
}
