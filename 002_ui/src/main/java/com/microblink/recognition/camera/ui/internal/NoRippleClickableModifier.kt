/*
 * Makes a modifier clickable with no visual press feedback, because clickable is given a null
 * indication.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun Modifier.NoRippleClickableModifier(
    onClick: () -> Unit
): Modifier {
    // Remembered so the same interaction source survives recompositions instead of a new one being
    // created on each recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    return clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
