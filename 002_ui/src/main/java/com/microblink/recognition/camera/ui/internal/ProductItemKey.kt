/*
 * Turns a per-product key function into an index-based one over the given list.
 */
package com.microblink.recognition.camera.ui.internal

class ProductItemKey(
    private val key: (ResultItemModel.Product) -> Any,
    private val items: List<ResultItemModel.Product>
) : (Int) -> Any {

    override operator fun invoke(index: Int) = key(items[index])
}
