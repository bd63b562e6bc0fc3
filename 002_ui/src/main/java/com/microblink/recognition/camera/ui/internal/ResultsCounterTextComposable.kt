/*
 * Displays ResultsCounterText by forwarding the modifier, current counter value and total,
 * unchanged and in order.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ResultsCounterTextComposable(
    modifier: Modifier,
    counterValue: Int,
    counterTotal: Int,
) {
    ResultsCounterText(
        modifier,
        counterValue,
        counterTotal
    )
}
