/*
 * Holds the currently selected product, or null, as a flow that callers change through two
 * methods.
 */
package com.microblink.recognition.camera.ui.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class SelectedProductStateHolder : StateHolder<Product?, Unit>() {

    /**
     * Starts at null, so collectors first see no selection.
     */
    private val selectedProductFlow = MutableStateFlow<Product?>(value = null)

    override val params: Unit = Unit

    override val state: Flow<Product?> = selectedProductFlow

    /**
     * Setting the same product again emits nothing, because a StateFlow skips equal values.
     */
    internal fun selectedProduct(product: Product) {
        selectedProductFlow.value = product
    }

    internal fun resetSelectedProduct() {
        selectedProductFlow.value = null
    }
}
