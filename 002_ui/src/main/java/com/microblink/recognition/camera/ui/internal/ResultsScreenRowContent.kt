/*
 * Lays out the results row with a scan-again button at the start. When showStore is true, the
 * store display is pushed to the end of the row.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.microblink.recognition.camera.ui.RecognitionViewModel

@Composable
internal fun RowScope.ResultsScreenRowContent(viewModel: RecognitionViewModel, showStore: Boolean, uiState: ProductRecognitionUiState) {
    ScanAgainButton(
        onScanAgain = ScanAgainAction(viewModel)
    )

    // Weight 1f takes all leftover row width, which pushes the store display to the far end.
    Spacer(modifier = Modifier.weight(1f))

    if (showStore) {
        StoreDisplay(state = uiState.storeDisplayState)
    }
}
