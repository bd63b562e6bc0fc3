/*
 * Describes what the promotion sheet shows: Collapsed hides it, while Expanded carries the
 * nullable image URL and texts, compared by value.
 */
package com.microblink.recognition.camera.ui.internal

internal sealed class PromotionDetailsBottomSheetState {
    internal object Collapsed : PromotionDetailsBottomSheetState()

    internal data class Expanded(
        val imageUrl: String?,
        val bannerText: String?,
        val title: String?,
        val header: String?,
        val description: String?,
    ) : PromotionDetailsBottomSheetState()
}
