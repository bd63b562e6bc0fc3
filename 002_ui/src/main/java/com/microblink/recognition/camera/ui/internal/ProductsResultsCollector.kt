/*
 * Maps each recognition result into the products UI state held by the state holder, overwriting
 * the previous value each time.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.mappers.toProductsUiModelState
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.RecognitionResults

internal class ProductsResultsCollector(
    private val uiStateHolder: ProductsUiStateHolder,
    private val secure: Secure,
) {

    suspend operator fun invoke(results: RecognitionResults<Products>) {
        when (results) {
            is RecognitionResults.Failure -> {
                // A failure is shown as no results; its throwable is not kept in the UI state.
                uiStateHolder.products.value = ProductsUiModelState.NoResults
            }

            is RecognitionResults.Found -> {
                // Found data is converted to UI state, with secure handed to the mapper.
                uiStateHolder.products.value = results.data.toProductsUiModelState(secure)
            }

            RecognitionResults.None -> {
                uiStateHolder.products.value = ProductsUiModelState.None
            }
        }
    }
}
