/*
 * Composable header for the results bottom sheet. It shows a Notch whose tap goes to
 * ExpandSheetOnOffsetTap and, when results were found, a centered counter of products and
 * promotions. Tapping the counter launches ResetAndExpandSheet2 in the given coroutine scope with
 * the view model and sheet state. Collaborators are fixed at construction, while the column scope
 * is passed on each call so the counter can align inside it.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.camera.ui.RecognitionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResultsScreenHeaderContent(
    private val uiState: ProductRecognitionUiState,
    private val scope: CoroutineScope,
    private val viewModel: RecognitionViewModel,
    private val sheetState: BottomSheetScaffoldState,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The notch is emitted for every state and always comes before the counter.
        Notch(
            onTap = ExpandSheetOnOffsetTap(
                scope = scope,
                viewModel = viewModel,
                scaffoldState = sheetState
            )
        )

        val state = uiState.resultsBottomSheetState
        if (state is ResultsListBottomSheetState.FoundResults) {
            // ColumnScope is entered explicitly because align(CenterHorizontally) is only
            // available inside it.
            with(columnScope) {
                // Padding comes before clickable, so the top padding lies outside the tap target.
                val modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.result_list_sheet_padding_top))
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        onClick = {
                            scope.launch {
                                // The click handler cannot suspend, so the suspending call is
                                // launched in scope rather than awaited.
                                ResetAndExpandSheet2(
                                    viewModel = viewModel,
                                    scaffoldState = sheetState
                                )
                            }
                        },
                    )

                // Counts are the list sizes; for example, 3 products and 0 promotions pass 3 and
                // 0.
                ResultsCounterText(
                    modifier = modifier,
                    productsFound = state.products.size,
                    promotionsFound = state.promotions.size
                )
            }
        }
    }
}
