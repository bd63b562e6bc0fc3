/*
 * Collapses the scaffold's bottom sheet, suspending the caller until collapse() returns.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun CollapseBottomSheetCoroutine(sheetState: BottomSheetScaffoldState) {
    sheetState.bottomSheetState.collapse()
}
