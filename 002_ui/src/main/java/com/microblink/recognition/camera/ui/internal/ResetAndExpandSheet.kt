/*
 * Clears the view model's selected product, then opens the scaffold's bottom sheet.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

import com.microblink.recognition.camera.ui.RecognitionViewModel

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ResetAndExpandSheet(
    viewModel: RecognitionViewModel,
    scaffoldState: BottomSheetScaffoldState
) {
    viewModel.resetSelectedProduct()
    // Runs after the reset, so the sheet opens with no product selected. expand suspends while the
    // sheet animates open.
    scaffoldState.bottomSheetState.expand()
}
