/*
 * Captures a loading state and a duration, so DiscoveryDecoratorLoadingResults can be called again
 * when its scope recomposes.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs DiscoveryDecoratorLoadingResults with the captured arguments when its scope recomposes.
internal class DiscoveryDecoratorLoadingResultsContent(
    private val loadingState: DiscoveryDecoratorState.LoadingResults,
    private val durationMillis: Long,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The forced changed mask makes the call redraw instead of skipping.
        DiscoveryDecoratorLoadingResults(loadingState, durationMillis, composer, updateChangedFlags(changed or 1))
    }
}
