/*
 * Collects the view model's media results in the given scope and passes each success to a new
 * MediaResultHandler. observe returns at once because launchIn starts its own coroutine, and
 * collection ends when the scope is cancelled.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.SurfaceResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ObserveMediaAction(
    private val scope: CoroutineScope,
    private val fragment: RecognitionFragment,
) {
    fun observe() {
        // Only successful surface results carry media to hand back.
        fragment.viewModel.mediaResults
            .filter { it is SurfaceResults.Success<*> }
            .onEach { MediaResultHandler(fragment).handle(it) }
            .launchIn(scope)
    }
}
