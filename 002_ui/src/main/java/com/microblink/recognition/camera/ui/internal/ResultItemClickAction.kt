/*
 * Binds an item to a click callback, so invoking it passes that item's id.
 */
package com.microblink.recognition.camera.ui.internal

internal class ResultItemClickAction(private val onItemClick: (id: String) -> Unit, private val item: ResultItemModel) {
    operator fun invoke() {
        onItemClick(item.id)
    }
}
