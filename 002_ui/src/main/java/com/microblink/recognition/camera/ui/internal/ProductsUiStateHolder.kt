/*
 * Keeps the latest products UI state in a flow for the screen to observe. On construction it
 * starts collecting the use case's products in the given scope. Each emission goes to a
 * ProductsResultsCollector built with this holder and secure. clear resets the state to None.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState
import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.ProductsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** State holder for product-related data. Connects ProductsUseCase to UI state. */
internal class ProductsUiStateHolder(
    productsUseCase: ProductsUseCase,
    coroutineScope: CloseableCoroutineScope,
    secure: Secure
) : StateHolder<ProductsUiModelState, Unit>() {

    internal val products = MutableStateFlow<ProductsUiModelState>(ProductsUiModelState.None)

    override val params: Unit = Unit

    override val state: Flow<ProductsUiModelState> = products

    /**
     * Collection starts as soon as the holder is built and runs until coroutineScope ends. clear
     * only resets the value; it does not stop collection.
     */
    init {
        productsUseCase.products
            .onEach(ProductsResultsCollector(this, secure)::invoke)
            .launchIn(coroutineScope)
    }

    /** Clears all product results and returns to no results state. */
    internal fun clear() {
        products.value = ProductsUiModelState.None
    }
}
