/*
 * Collects the view model's product results in the given scope and passes each found result to a
 * new ProductsResultHandler. observe returns at once because launchIn starts its own coroutine,
 * and collection ends when the scope is cancelled.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.RecognitionResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ObserveProductsAction(
    private val scope: CoroutineScope,
    private val fragment: RecognitionFragment,
) {
    fun observe() {
        // Only found results carry products to hand back.
        fragment.viewModel.productsResults
            .filter { it is RecognitionResults.Found<*> }
            .onEach { ProductsResultHandler(fragment).handle(it) }
            .launchIn(scope)
    }
}
