/*
 * Folds the capture, product-list and detection states into one decorator state, and unwraps the
 * capture state through the holder for every non-idle case. Product states come first: Found and
 * NoResults ignore detection. Only when there are no products yet does a captured image give a
 * loading state, and otherwise the result is Idle.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.mappers.toDecoratorState
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState

internal class DiscoveryDecoratorStateCombiner(private val stateHolder: DiscoveryDecoratorStateHolder) {

    suspend fun combine(
        imageCaptureState: ImageCaptureState,
        productsState: ProductsUiModelState,
        detectionState: DetectionState,
        product: Product?
    ): DiscoveryDecoratorState = when (productsState) {
        is ProductsUiModelState.Found -> productsState.toDecoratorState(stateHolder.unwrap(imageCaptureState), product)
        is ProductsUiModelState.NoResults -> DiscoveryDecoratorState.NoResultsFound(stateHolder.unwrap(imageCaptureState))
        is ProductsUiModelState.None -> if (imageCaptureState is ImageCaptureState.ImageCaptured)
            // Any detection state other than Found gives an empty object list.
            DiscoveryDecoratorState.LoadingResults(stateHolder.unwrap(imageCaptureState), (detectionState as? DetectionState.Found)?.detectedObjects.orEmpty())
        else
            DiscoveryDecoratorState.Idle
    }
}
