/*
 * Derives the discovery overlay state from four input flows, handing each combination step to a
 * combiner built around this holder.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.Bitmap
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class DiscoveryDecoratorStateHolder(
    private val imageStateFlow: Flow<ImageCaptureState>,
    private val productsStateFlow: Flow<ProductsUiModelState>,
    private val detectionStateFlow: Flow<DetectionState>,
    private val selectedProductFlow: Flow<Product?>,
) : StateHolder<DiscoveryDecoratorState, Unit>() {

    override val params: Unit = Unit

    /**
     * combine emits nothing until all four flows have emitted at least once, then recomputes on
     * every later emission from any of them.
     */
    override val state: Flow<DiscoveryDecoratorState> = combine(
        imageStateFlow,
        productsStateFlow,
        detectionStateFlow,
        selectedProductFlow,
        DiscoveryDecoratorStateCombiner(this)::combine,
    )

    /**
     * Returns the bitmap only for ImageCaptured; every other capture state maps to null.
     */
    fun unwrap(captureState: ImageCaptureState): Bitmap? {
        return when (captureState) {
            is ImageCaptureState.ImageCaptured -> captureState.image.bitmap
            else -> null
        }
    }
}
