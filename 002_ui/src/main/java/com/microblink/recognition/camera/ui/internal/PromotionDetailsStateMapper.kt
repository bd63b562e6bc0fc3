/*
 * Chooses the promotion details sheet state from the products state and the selected index.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.mappers.toPromotionDetailsBottomSheetState
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState

internal fun PromotionDetailsStateMapper(
    productsState: ProductsUiModelState,
    selectedIndex: Int,
): PromotionDetailsBottomSheetState =
    if (selectedIndex != PromotionDetailsBottomSheetStateHolder.UNSELECTED_ID && productsState is ProductsUiModelState.Found) {
        productsState.toPromotionDetailsBottomSheetState(selectedIndex)
    } else {
        PromotionDetailsBottomSheetState.Collapsed
    }
