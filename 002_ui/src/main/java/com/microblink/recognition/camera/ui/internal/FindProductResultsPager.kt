package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState

// Maps the current products state and the selected product to the pager state of that product.
internal class FindProductResultsPager : suspend (ProductsUiModelState, Product?) -> ResultsPagerState
{
    // Returns NoResultsFound when the state is not Found, the product is null, or no product's id
    // matches productId.
    override suspend fun invoke(uiState: ProductsUiModelState, product: Product?) : ResultsPagerState
    {
            return if (uiState is ProductsUiModelState.Found && product != null) {
                uiState
                    .products
                    .find { it.id == product.productId }
                    ?.toResultsPagerState()
                    ?: ResultsPagerState.NoResultsFound
            } else {
                ResultsPagerState.NoResultsFound
            }
    }

}
