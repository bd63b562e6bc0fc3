/*
 * A function object that forwards each product it receives to the view model's selectProduct.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.RecognitionViewModel

internal class SelectProductRef(
    private val model: RecognitionViewModel
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        model.selectProduct(product)
    }
}
