package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A "no ripple" alternative to the [Modifier.clickable] function.
 **/
internal fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // remember keeps one interaction source across recompositions, and a null indication removes
    // the ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * Modifier that allows applying custom [Modifier].
 *
 * This is useful when conditional building of modifier is needed. Example:
 * ```
 * Modifier
 *      .fillMaxSize()
 *      .conditional(isEnabled) { it.padding(8.dp) }
 * ```
 *
 * @param condition If true given [Modifier] will be executed.
 */
internal fun Modifier.conditional(condition: Boolean, modifier: (Modifier) -> Modifier): Modifier {
    return if (condition) {
        // The lambda gets an empty Modifier rather than this chain, and its result is appended
        // with then.
        then(modifier(Modifier))
    } else {
        this
    }
}
