/*
 * Supplies a lazy list item that shows ListHeaderProducts with the products_all string, through
 * one shared stateless instance.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.microblink.recognition.camera.ui.R

class ProductsHeaderContent {
    @Composable
    operator fun LazyItemScope.invoke() {
        ListHeaderProducts(R.string.products_all)
    }

    companion object {
        val instance = ProductsHeaderContent()
    }
}
