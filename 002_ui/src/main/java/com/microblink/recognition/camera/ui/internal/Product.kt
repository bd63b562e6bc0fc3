/*
 * Holds a product's index, id, promotion count and on-screen position.
 */
package com.microblink.recognition.camera.ui.internal

data class Product(
    val index: Int,
    val productId: Int,
    val promotionCount: Int,
    val position: ProductPosition,
)
