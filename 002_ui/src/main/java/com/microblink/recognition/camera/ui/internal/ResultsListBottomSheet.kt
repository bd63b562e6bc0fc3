/*
 * Lays out the results bottom sheet by choosing its full and peek heights from the results state,
 * then passing them both to a BottomSheetScaffold and to the content drawn behind the sheet. While
 * nothing has been found, the sheet has zero height and stays hidden. Once results exist, it peeks
 * at 91dp, and its content is a crossfade between a collapsed column and an expanded body.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

private const val SHEET_RADIUS = 20
private const val SHEET_CONTAINER_HEIGHT = 170
private const val SHEET_COLLAPSED_HEIGHT = 91

@Composable
internal fun ResultsListBottomSheet(
    state: BottomSheetScaffoldState,
    resultsState: ResultsListBottomSheetState,
    contentOverlay: @Composable BoxScope.(IntSize, Dp) -> Unit,
    headerRowContent: @Composable RowScope.() -> Unit,
    sheetColumnContent: @Composable ColumnScope.() -> Unit,
    sheetBodyContent: @Composable ColumnScope.() -> Unit
) {
    val sheetHeight: Dp
    val sheetCollapsedHeight: Dp
    when (resultsState) {
        // Idle and NoResultsFound both give zero heights, so the peek height is zero and no sheet
        // is visible.
        ResultsListBottomSheetState.Idle, ResultsListBottomSheetState.NoResultsFound -> {
            sheetHeight = 0.dp
            sheetCollapsedHeight = 0.dp
        }
        is ResultsListBottomSheetState.FoundResults -> {
            sheetHeight = SHEET_CONTAINER_HEIGHT.dp
            sheetCollapsedHeight = SHEET_COLLAPSED_HEIGHT.dp
        }
    }
    // This is the height the sheet adds above its peek when expanded: with results it is 170 - 91
    // = 79dp, otherwise 0dp.
    val sheetRelativeHeight = sheetHeight - sheetCollapsedHeight

    val sheetShape = RoundedCornerShape(topStart = SHEET_RADIUS.dp, topEnd = SHEET_RADIUS.dp)

    // The crossfade gets the same scaffold state as the scaffold, so both work from one source of
    // sheet state.
    BottomSheetScaffold(
        sheetContent = {
            with(ResultsListSheetCrossfadeContent(
                sheetState = state,
                expandedContent = sheetBodyContent,
                collapsedContent = sheetColumnContent
            )) { invoke() }
        },
        scaffoldState = state,
        sheetShape = sheetShape,
        sheetPeekHeight = sheetCollapsedHeight,
        backgroundColor = Color.Transparent,
        content = {
            ResultsListBottomSheetContent(
                contentOverlay = contentOverlay,
                sheetHeight = sheetHeight,
                sheetRelativeHeight = sheetRelativeHeight,
                headerRowContent = headerRowContent
            )
        }
    )
}
