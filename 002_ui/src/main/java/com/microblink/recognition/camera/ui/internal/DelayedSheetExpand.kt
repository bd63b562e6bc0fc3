/*
 * Waits EXPANSION_DELAY, then expands the bottom sheet; because delay can be cancelled, cancelling
 * during the wait skips the expand.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.delay

internal suspend fun DelayedSheetExpand(scaffoldState: BottomSheetScaffoldState) {
    delay(EXPANSION_DELAY)
    // Expand bottom sheet
    scaffoldState.bottomSheetState.expand()
}
