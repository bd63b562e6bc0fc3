/*
 * Click handler that collapses the bottom sheet of a BottomSheetScaffold when it is expanded.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetCollapseClick(
    private val scaffoldState: BottomSheetScaffoldState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // collapse is a suspending animation, so it runs in a coroutine on the given scope; a
        // sheet that is not expanded is left alone.
        if (scaffoldState.bottomSheetState.isExpanded) {
            scope.launch {
                scaffoldState.bottomSheetState.collapse()
            }
        }
    }
}
