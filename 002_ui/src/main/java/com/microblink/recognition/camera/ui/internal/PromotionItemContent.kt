/*
 * Shows one promotion from the list as a full-width ResultItem with a bottom margin, picked by
 * index through a LazyItemScope extension invoke. Unlike the product row, each promotion also gets
 * a click action built from the view model and that same promotion.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class PromotionItemContent(
    private val items: List<ResultItemModel.Promotion>,
    private val viewModel: RecognitionViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val promotion = items[index]
        ResultItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = R.dimen.promotion_item_margin)),
            model = promotion,
            onClick = PromotionClickAction(viewModel, promotion)
        )
    }
}
