/*
 * Derives a store display state from products: the store name, else the merchant name, with the
 * address. It is None if products, detection, store or both names are null.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Products

internal fun Products?.toStoreDisplayState(): StoreDisplayState {
    val store = this?.storeDetection?.store

    return if (store == null) {
        StoreDisplayState.None
    } else {
        val storeName = store.name ?: store.merchantName
        if (storeName == null) {
            StoreDisplayState.None
        } else {
            StoreDisplayState.Found(
                name = storeName,
                address = store.address
            )
        }
    }
}
