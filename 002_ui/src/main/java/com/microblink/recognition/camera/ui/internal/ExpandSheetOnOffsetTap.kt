/*
 * Acts as a tap handler that takes an Offset: each call starts a coroutine in the given scope that
 * runs ResetAndExpandSheet with the stored view model and scaffold state.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.ui.geometry.Offset
import com.microblink.recognition.camera.ui.RecognitionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandSheetOnOffsetTap(
    private val scope: CoroutineScope,
    private val viewModel: RecognitionViewModel,
    private val scaffoldState: BottomSheetScaffoldState,
) : (Offset) -> Unit {
    /**
     * The tapped offset is ignored; only the fact that a tap happened matters.
     */
    override operator fun invoke(offset: Offset) {
        scope.launch {
            ResetAndExpandSheet(viewModel, scaffoldState)
        }
    }
}
