/*
 * Holds a NoResultsFound state and renders it through DiscoveryDecoratorNoResultsFound when
 * invoked as a composable.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

internal class DiscoveryNoResultsFoundContent(private val noResultsFound: DiscoveryDecoratorState.NoResultsFound) {
    @Composable
    operator fun invoke() {
        DiscoveryDecoratorNoResultsFound(noResultsFound)
    }
}
