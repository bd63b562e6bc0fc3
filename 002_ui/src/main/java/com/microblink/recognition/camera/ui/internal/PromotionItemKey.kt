/*
 * Turns a per-promotion key function into an index-based one over the given list.
 */
package com.microblink.recognition.camera.ui.internal

class PromotionItemKey(
    private val key: ((ResultItemModel.Promotion) -> Any),
    private val items: List<ResultItemModel.Promotion>
) : (Int) -> Any {

    override operator fun invoke(index: Int) = key(items[index])
}
