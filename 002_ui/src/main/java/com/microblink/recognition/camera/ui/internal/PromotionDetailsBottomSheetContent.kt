/*
 * Adapts PromotionDetailsBottomSheet to a parameterless composable lambda, holding the sheet
 * state, dismiss callback and inner content until it is invoked; onDismiss becomes the sheet's
 * onClick.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

internal class PromotionDetailsBottomSheetContent(
    private val state: PromotionDetailsBottomSheetState,
    private val onDismiss: () -> Unit,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PromotionDetailsBottomSheet(
            state = state,
            onClick = onDismiss,
            content = content,
        )
    }
}
