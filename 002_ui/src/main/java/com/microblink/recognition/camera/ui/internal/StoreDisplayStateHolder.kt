/*
 * Maps each recognition result from the products flow to a store display state and keeps the
 * latest one in a state flow. Found results go through toStoreDisplayState, and any other result
 * becomes None. Collection starts in the constructor on the given scope.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.RecognitionResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class StoreDisplayStateHolder(
    private val products: Flow<RecognitionResults<Products?>>,
    private val coroutineScope: CloseableCoroutineScope
) : StateHolder<StoreDisplayState, Unit>() {
    /**
     * Holds None until the first result is mapped.
     */
    internal val _state = MutableStateFlow<StoreDisplayState>(StoreDisplayState.None)

    override val state: Flow<StoreDisplayState> = _state

    override val params = Unit

    init {
        products
            .map { results ->
                if (results is RecognitionResults.Found) {
                    results.data.toStoreDisplayState()
                } else {
                    StoreDisplayState.None
                }
            }
            .onEach { _state.value = it }
            .launchIn(coroutineScope)
    }
}
