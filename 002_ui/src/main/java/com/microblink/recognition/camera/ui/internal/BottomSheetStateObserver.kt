package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

internal class BottomSheetStateObserver(
    private val scaffoldState: BottomSheetScaffoldState,
    private val onChange: () -> Unit
) {
    /**
     * distinctUntilChanged keeps repeated equal sheet values from reaching the collector. Together
     * with drop(1), onChange sees only real transitions.
     */
    suspend fun invoke() {
        // The first emission is the current value, so only later changes are reported.
        snapshotFlow(BottomSheetValueGetter(scaffoldState)).distinctUntilChanged().drop(1)
            .collect(BottomSheetCollapseCollector(onChange))
    }
}
