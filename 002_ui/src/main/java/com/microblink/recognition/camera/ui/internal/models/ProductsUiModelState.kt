/*
 * A value is exactly one of three states, and only Found carries data: the products plus a
 * separate promotions list.
 */
package com.microblink.recognition.camera.ui.internal.models

internal sealed class ProductsUiModelState {
    data class Found(
        val products: List<ProductUiModel>,
        val allPromotions: List<PromotionUiModel>
    ) : ProductsUiModelState()
    object NoResults : ProductsUiModelState()
    object None : ProductsUiModelState()
}
