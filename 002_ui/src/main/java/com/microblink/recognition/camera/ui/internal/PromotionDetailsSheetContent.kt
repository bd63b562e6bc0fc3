/*
 * Fills the sheet of a BottomSheetScaffold with promotion details. Only an Expanded state shows
 * PromotionDetailsView, with a click handler built from the scaffold state and scope, and launches
 * DelayedSheetExpand for the scaffold; any other state leaves just the themed box.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.PromotionDetailsSheetContent(
    sheetState: PromotionDetailsBottomSheetState,
    scaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope
) {
    // Height is the SHEET_HEIGHT_PERCENTAGE_FILL fraction of the available height, so the sheet
    // keeps its size and background even when it is empty.
    Box(
        modifier = Modifier
            .fillMaxHeight(SHEET_HEIGHT_PERCENTAGE_FILL)
            .fillMaxWidth()
            .background(ProductTheme.resultDetailsStyle.backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        if (sheetState is PromotionDetailsBottomSheetState.Expanded) {
            PromotionDetailsView(
                modifier = Modifier.fillMaxSize(),
                expanded = sheetState,
                onClick = BottomSheetExpandLambda(
                    scaffoldState = scaffoldState,
                    scope = scope
                )
            )
            // Keyed on sheetState, so the effect restarts whenever a different Expanded state
            // arrives and is cancelled once the state stops being Expanded.
            LaunchedEffect(sheetState) {
                DelayedSheetExpand(scaffoldState)
            }
        }
    }
}
