/*
 * Maps a list index to the content type that the given function assigns to that promotion.
 */
package com.microblink.recognition.camera.ui.internal

class PromotionItemContentType(
    private val contentType: (ResultItemModel.Promotion) -> Any?,
    private val items: List<ResultItemModel.Promotion>
) : (Int) -> Any? {

    override operator fun invoke(index: Int) = contentType(items[index])
}
