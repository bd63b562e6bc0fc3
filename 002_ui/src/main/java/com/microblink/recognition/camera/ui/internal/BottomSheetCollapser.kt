/*
 * Collapses the scaffold's bottom sheet on invoke, suspending until the collapse call returns.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState

internal class BottomSheetCollapser(
    private val scaffoldState: BottomSheetScaffoldState
) {
    suspend fun invoke() {
        scaffoldState.bottomSheetState.collapse()
    }
}
