/*
 * Turns a found-products state into the camera overlay state by giving each detected position of
 * each product its own marker. It keeps the current image even when nothing was found.
 */
@file:JvmName("DecoratorStateMapper")

package com.microblink.recognition.camera.ui.internal.mappers

import android.graphics.Bitmap

import com.microblink.recognition.camera.ui.internal.DiscoveryDecoratorState
import com.microblink.recognition.camera.ui.internal.Product
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState

internal fun ProductsUiModelState.Found.toDecoratorState(
    currentImage: Bitmap?,
    selectedProduct: Product?,
): DiscoveryDecoratorState {
    // The ids run from 0 across all positions. For example, products with 2 and 1 positions give
    // markers 0, 1 and 2. Each marker keeps its product's id and promotion count.
    var currentId = 0
    val positions = products
        .flatMap { model -> model.positions.map { model to it } }
        .map { (model, position) ->
            val id = currentId
            currentId += 1
            Product(id, model.id, model.promotions.size, position)
        }

    return when {
        positions.isNotEmpty() -> DiscoveryDecoratorState.FoundResults(
            currentImage,
            positions,
            selectedProduct,
        )
        else -> DiscoveryDecoratorState.NoResultsFound(currentImage)
    }
}
