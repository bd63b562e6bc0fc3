/*
 * A full-size Box stores its own measured size in remembered state and feeds that size to the
 * overlay lambda on each recomposition. The sheet container is then stacked above the overlay at
 * the bottom centre.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * Fills the screen with the main content and lays the results sheet over it at the bottom. The
 * measured size reaches the content together with the sheet height.
 */
@Composable
internal fun ResultsListBottomSheetContent(
    contentOverlay: @Composable BoxScope.(size: IntSize, actionsHeight: Dp) -> Unit,
    sheetHeight: Dp,
    sheetRelativeHeight: Dp,
    headerRowContent: @Composable RowScope.() -> Unit
) {
    // Starts at IntSize.Zero, so the first composition gives the overlay a zero size. Once
    // onSizeChanged stores the real size, the state change recomposes the overlay with that size.
    val actionsAreaSize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { actionsAreaSize.value = it },
        contentAlignment = Alignment.TopStart
    ) {
        // The overlay is emitted before the container, so in the Box's stacking order the sheet
        // container is drawn on top of it.
        contentOverlay(actionsAreaSize.value, sheetHeight)

        // sheetHeight sets the container height, and sheetRelativeHeight becomes the row height
        // for the header content.
        ResultsListBottomSheetContainer(
            modifier = Modifier.align(Alignment.BottomCenter),
            containerHeight = sheetHeight,
            rowHeight = sheetRelativeHeight,
            content = headerRowContent
        )
    }
}
