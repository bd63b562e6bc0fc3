/*
 * Runs BottomSheetCollapser on the scaffold state in a new coroutine from scope, so a plain () ->
 * Unit caller needs no coroutine of its own.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetExpandLambda(
    val scaffoldState: BottomSheetScaffoldState,
    val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            BottomSheetCollapser(scaffoldState).invoke()
        }
    }

}
