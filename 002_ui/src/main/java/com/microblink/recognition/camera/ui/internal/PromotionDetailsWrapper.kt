/*
 * Captures a modifier and seven composable ColumnScope slots at construction, so the
 * PromotionDetails call can be passed around and made later through invoke. invoke is @Composable
 * and must run inside composition. It forwards each stored value unchanged under the same
 * parameter name, so the wrapper adds no layout of its own.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PromotionDetailsWrapper(
    private val modifier: Modifier,
    private val titleSlot: @Composable ColumnScope.() -> Unit,
    private val descriptionSlot: @Composable ColumnScope.() -> Unit,
    private val imageSlot: @Composable ColumnScope.() -> Unit,
    private val priceSlot: @Composable ColumnScope.() -> Unit,
    private val buttonSlot: @Composable ColumnScope.() -> Unit,
    private val footerSlot: @Composable ColumnScope.() -> Unit,
    private val extraSlot: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        PromotionDetails(
            modifier = modifier,
            titleSlot = titleSlot,
            descriptionSlot = descriptionSlot,
            imageSlot = imageSlot,
            priceSlot = priceSlot,
            buttonSlot = buttonSlot,
            footerSlot = footerSlot,
            extraSlot = extraSlot,
        )
    }
}
