/*
 * Holds a found-results state, an animation duration, a scale and three callbacks, so
 * DiscoveryDecoratorFoundResults can be replayed on recomposition.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs DiscoveryDecoratorFoundResults with the captured arguments when its scope recomposes.
internal class DiscoveryDecoratorFoundResultsContent(
    private val foundResults: DiscoveryDecoratorState.FoundResults,
    private val durationMillis: Long,
    private val scale: Float,
    private val onSelect: (Product?) -> Unit,
    private val onAbort: () -> Unit,
    private val onTryAgain: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The force argument is unused; the mask below controls skipping.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 of changed forces the call to run its body, and updateChangedFlags adjusts
        // the other bits before they are passed on.
        DiscoveryDecoratorFoundResults(
            foundResults,
            durationMillis,
            scale,
            onSelect,
            onAbort,
            onTryAgain,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
