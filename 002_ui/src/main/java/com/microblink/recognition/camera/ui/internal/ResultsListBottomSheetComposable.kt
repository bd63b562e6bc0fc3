/*
 * Renames its parameters for ResultsListBottomSheet and passes them through unchanged. content
 * becomes the overlay that receives the measured size and the actions height, topContent becomes
 * the header row, middleContent becomes the sheet column, and bottomContent becomes the sheet
 * body.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

@Composable
@ExperimentalMaterialApi
internal fun ResultsListBottomSheetComposable(
    scaffoldState: BottomSheetScaffoldState,
    sheetState: ResultsListBottomSheetState,
    content: @Composable (BoxScope.(size: IntSize, actionsHeight: Dp) -> Unit),
    topContent: @Composable RowScope.() -> Unit,
    middleContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    // Named arguments keep this mapping explicit. middleContent and bottomContent have the same
    // ColumnScope type, so swapping them would still compile but would place the content in the
    // wrong slots.
    ResultsListBottomSheet(
        state = scaffoldState,
        resultsState = sheetState,
        contentOverlay = content,
        headerRowContent = topContent,
        sheetColumnContent = middleContent,
        sheetBodyContent = bottomContent
    )
}
