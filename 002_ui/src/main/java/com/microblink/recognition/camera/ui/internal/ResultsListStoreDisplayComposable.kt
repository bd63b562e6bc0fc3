/*
 * Passes a modifier and the Found store-display state straight to ResultsListStoreDisplay.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ResultsListStoreDisplayComposable(
    modifier: Modifier,
    found: StoreDisplayState.Found,
) {
    ResultsListStoreDisplay(modifier, found)
}
