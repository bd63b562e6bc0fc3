/*
 * Reads the bottom sheet's current value on each call, so callers get live state instead of a
 * value captured once.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue

internal class BottomSheetValueGetter(
    private val sheetState: BottomSheetScaffoldState,
) : () -> BottomSheetValue {

    override fun invoke(): BottomSheetValue {
        return sheetState.bottomSheetState.currentValue
    }
}
