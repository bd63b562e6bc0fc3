/*
 * Builds the body of the results bottom sheet inside a column. It first draws a notch that toggles
 * the sheet through the scaffold state and scope. Then, only when results were found, it adds a
 * padded lazy list whose rows come from ResultsLazyListBuilder, with showResults deciding the
 * store header.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.camera.ui.RecognitionViewModel

import kotlinx.coroutines.CoroutineScope

internal class ResultsBottomSheetContent(
    private val uiState: ProductRecognitionUiState,
    private val scope: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val showResults: Boolean,
    private val viewModel: RecognitionViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The notch is drawn in every state, so the sheet can be toggled even when there are no
        // results.
        Notch(onTap = BottomSheetToggleHandler(scaffoldState, scope))
        // This check protects the builder, which casts the sheet state to FoundResults and would
        // throw without it.
        if (uiState.resultsBottomSheetState is ResultsListBottomSheetState.FoundResults) {
            LazyColumn(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.result_list_sheet_padding_horizontal),
                    top = dimensionResource(id = R.dimen.result_list_sheet_padding_top),
                    end = dimensionResource(id = R.dimen.result_list_sheet_padding_horizontal)
                ),
                content = ResultsLazyListBuilder(showFoundHeader = showResults, uiState = uiState, viewModel = viewModel)
            )
        }
    }
}
