/*
 * Maps a list index to the content type that the given function assigns to that product.
 */
package com.microblink.recognition.camera.ui.internal

class ProductItemContentType(
    private val contentType: (ResultItemModel.Product) -> Any?,
    private val items: List<ResultItemModel.Product>
) : (Int) -> Any? {

    override operator fun invoke(index: Int) = contentType(items[index])
}
