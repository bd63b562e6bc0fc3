/*
 * Builds bottom sheet states from a found-products state. One mapper turns the products and their
 * promotions into result list items. The other looks up one promotion by id to fill an expanded
 * details sheet. Promotions come only from the products, so the lists are either both empty or the
 * product list is non-empty.
 */
@file:JvmName("BottomSheetMapper")

package com.microblink.recognition.camera.ui.internal.mappers

import com.microblink.recognition.camera.ui.internal.PromotionDetailsBottomSheetState
import com.microblink.recognition.camera.ui.internal.ResultsListBottomSheetState
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState

internal fun ProductsUiModelState.Found.toResultsListBottomSheetModel(): ResultsListBottomSheetState {
    val productItems = products.map { it.toResultItemModel() }
    // Each promotion becomes one item per product that carries it, so a promotion shared by two
    // products gives two items.
    val promotionItems =
        products.flatMap { prod -> prod.promotions.map { it.toResultItemModel(prod) } }
    return when {
        productItems.isEmpty() && promotionItems.isEmpty() -> ResultsListBottomSheetState.NoResultsFound
        else -> ResultsListBottomSheetState.FoundResults(productItems, promotionItems)
    }
}

internal fun ProductsUiModelState.Found.toPromotionDetailsBottomSheetState(
    id: Int,
): PromotionDetailsBottomSheetState {
    // The first promotion with a matching id wins; an unknown id gives the collapsed state.
    val data = allPromotions.find { it.id == id }
    return when {
        data != null -> PromotionDetailsBottomSheetState.Expanded(
            data.expandedImageUrl,
            data.bannerText,
            data.title,
            data.description,
            data.limitationDetails,
        )
        else -> PromotionDetailsBottomSheetState.Collapsed
    }
}
