/*
 * Turns a tap at any offset into a coroutine that runs CollapseBottomSheetCoroutine on the
 * scaffold state, launched in the given scope.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetToggleHandler(
    private val sheetState: BottomSheetScaffoldState,
    private val scope: CoroutineScope
) : (Offset) -> Unit
{
    override fun invoke(offset: Offset)
    {
        // The offset is ignored, and each tap starts its own coroutine.
        scope.launch {
            CollapseBottomSheetCoroutine(sheetState)
        }
    }
}
