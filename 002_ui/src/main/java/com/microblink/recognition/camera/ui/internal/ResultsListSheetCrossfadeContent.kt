/*
 * Shows one of two content blocks depending on whether the bottom sheet is collapsed, crossfading
 * between them. Both blocks sit in a full-width column with one fixed height and a themed
 * background, so switching never resizes the sheet.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R

internal class ResultsListSheetCrossfadeContent(
    private val sheetState: BottomSheetScaffoldState,
    private val expandedContent: @Composable ColumnScope.() -> Unit,
    private val collapsedContent: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Crossfade keys on the collapsed flag, so each expand or collapse fades the old column
        // out while the new one fades in.
        Crossfade(sheetState.bottomSheetState.isCollapsed) { isCollapsed ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        dimensionResource(
                            R.dimen.promotion_information_sheet_expanded_height,
                        ),
                    )
                    .background(ProductTheme.resultListContainerStyle.sheetBackgroundColor),
            ) {
                // Branches on the lambda's isCollapsed instead of rereading the sheet state, so
                // the outgoing column keeps its own content during the fade.
                if (isCollapsed) {
                    collapsedContent()
                } else {
                    expandedContent()
                }
            }
        }
    }
}
