/*
 * Binds one promotion to the view model, so a click reports that promotion's id.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class PromotionClickAction(private val viewModel: RecognitionViewModel, private val promotion: ResultItemModel.Promotion) : () -> Unit
{
    override operator fun invoke()
    {
        // Only the id is passed on, not the whole promotion.
        viewModel.onSelectedPromotionClick(promotion.id)
    }
}
