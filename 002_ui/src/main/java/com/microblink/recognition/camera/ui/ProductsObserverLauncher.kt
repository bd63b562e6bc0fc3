/*
 * Suspends until the fragment is destroyed, starting products observation whenever it reaches
 * STARTED and cancelling it below that state.
 */
package com.microblink.recognition.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ProductsObserverLauncher(
    private val fragment: RecognitionFragment,
) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveProductsAction(this, fragment).observe()
        }
    }
}
