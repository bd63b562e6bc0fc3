/*
 * Models the discovery overlay as idle, loading detected objects, found products with an optional
 * selection, or no results; every non-idle state may carry the captured bitmap.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.Bitmap

internal sealed class DiscoveryDecoratorState {
    object Idle : DiscoveryDecoratorState()
    data class LoadingResults(
        val image: Bitmap?,
        val detectedObjects: List<DetectedObject>,
    ) : DiscoveryDecoratorState()

    data class FoundResults(
        val image: Bitmap?,
        val products: List<Product>,
        val selectedProduct: Product?,
    ) : DiscoveryDecoratorState()

    data class NoResultsFound(val image: Bitmap?) : DiscoveryDecoratorState()
}
