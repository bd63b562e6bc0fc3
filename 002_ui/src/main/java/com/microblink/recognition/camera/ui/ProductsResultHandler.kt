/*
 * Wraps found products in a bundle and hands them back as a fragment result under
 * PRODUCTS_REQUEST_KEY.
 */
package com.microblink.recognition.camera.ui

import androidx.fragment.app.setFragmentResult
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.RecognitionResults

internal class ProductsResultHandler(
    private val fragment: RecognitionFragment,
) {
    fun handle(result: RecognitionResults<Products>) {
        // Only Found results may arrive here, which ObserveProductsAction ensures; any other
        // subtype makes this cast throw.
        val products = (result as RecognitionResults.Found).data
        val bundle = ProductsBundle.wrap(products)

        fragment.setFragmentResult(
            RecognitionFragment.PRODUCTS_REQUEST_KEY,
            bundle
        )
    }
}
