/*
 * Derives the pager state from the products state and the selected product. Every time either
 * input flow emits, once both have emitted at least once, the latest pair goes to
 * FindProductResultsPager to produce the new state.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class ResultsPagerStateHolder(productsStateFlow: Flow<ProductsUiModelState>, selectedProductFlow: Flow<Product?>) :
    StateHolder<ResultsPagerState, Unit>() {

    override val params: Unit = Unit

    /**
     * combine waits for a first value from both flows; a selected product of null still counts as
     * a value.
     */
    override val state: Flow<ResultsPagerState> = combine(
        productsStateFlow,
        selectedProductFlow,
        FindProductResultsPager()
    )
}
