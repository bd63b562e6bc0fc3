/*
 * Shows one product from the list as a full-width ResultItem with a bottom margin. The product is
 * picked by index through an invoke operator declared as a LazyItemScope extension, so an instance
 * is called from inside a lazy item.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R

internal class ProductItemContent(private val items: List<ResultItemModel.Product>) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be within the list, or the lookup throws IndexOutOfBoundsException.
        val product = items[index]
        ResultItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = R.dimen.promotion_item_margin)),
            model = product
        )
    }
}
