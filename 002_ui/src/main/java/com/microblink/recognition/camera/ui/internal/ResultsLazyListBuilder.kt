/*
 * Fills the results list in a fixed order: an optional store header, the products section header,
 * then promotions and then products. Promotions and products each get their own header and appear
 * only when non-empty. The builder requires the sheet state to be FoundResults and throws
 * ClassCastException otherwise.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.lazy.LazyListScope

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class ResultsLazyListBuilder(
    private val showFoundHeader: Boolean,
    private val uiState: ProductRecognitionUiState,
    private val viewModel: RecognitionViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showFoundHeader && uiState.storeDisplayState is StoreDisplayState.Found) {
            scope.item { ResultsStoreDisplayItem(uiState)(this) }
        }
        scope.item { ProductsSectionHeader()(this) }

        (uiState.resultsBottomSheetState as ResultsListBottomSheetState.FoundResults).promotions.ifEmpty { null }
            ?.let { promotions ->
                scope.item(content = productsWithPromoHeader)
                // Null keys leave rows keyed by position. For example, 2 promotions give one
                // header and two rows, and an empty list gives neither.
                scope.items(promotions.size, null, PromotionItemContentType(PromotionNoKey, promotions)) { with(PromotionItemContent(promotions, viewModel)) { invoke(it) } }
            }

        uiState.resultsBottomSheetState.products.ifEmpty { null }
            ?.let { products ->
                scope.item { with(ProductsHeaderContent.instance) { invoke() } }
                scope.items(products.size, null, ProductItemContentType(ProductNoKey, products)) { with(ProductItemContent(products)) { invoke(it) } }
            }
    }
}
