/*
 * Click callback that runs beforeAction, then reports its fixed product to onProductSelected.
 */
package com.microblink.recognition.camera.ui.internal

internal class ProductSelectAction(
    private val beforeAction: () -> Unit,
    private val onProductSelected: (Product) -> Unit,
    private val product: Product,
) : () -> Unit {
    override fun invoke() {
        beforeAction()
        onProductSelected(product)
    }
}
