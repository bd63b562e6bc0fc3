/*
 * Calls resetSelectedProduct on the view model first, then suspends while the scaffold's bottom
 * sheet expands.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import com.microblink.recognition.camera.ui.RecognitionViewModel

internal suspend fun ResetAndExpandSheet2(
    viewModel: RecognitionViewModel,
    scaffoldState: BottomSheetScaffoldState,
) {
    viewModel.resetSelectedProduct()
    scaffoldState.bottomSheetState.expand()
}
