/*
 * Lays out the results screen through ResultsListBottomSheet. It fills the overlay, header row,
 * sheet column and body slots with separate composables. All of them share one sheet state, view
 * model, UI state and coroutine scope.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

import com.microblink.recognition.camera.ui.RecognitionViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because BottomSheetScaffoldState belongs to Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ResultsScreenContentLambda(
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: RecognitionViewModel,
    private val uiState: ProductRecognitionUiState,
    private val scope: CoroutineScope,
    private val hasNoResults: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The row and the list show the store only when store detection is enabled in the
        // settings; the captured frame shows the no-results banner while hasNoResults holds.
        val showStore = viewModel.settings.productsOptions.storeDetectionOptions.enabled()
        // Each slot builds its wrapper object on every call and invokes it at once, passing on the
        // slot's receiver and, for the overlay, its size and padding.
        ResultsListBottomSheet(
            state = sheetState,
            resultsState = uiState.resultsBottomSheetState,
            contentOverlay = { size, padding ->
                ResultsScreenContent(sheetState, viewModel, uiState, scope, hasNoResults)(this, size, padding)
            },
            headerRowContent = {
                ResultsScreenRowContent(viewModel, showStore, uiState)
            },
            sheetColumnContent = {
                ResultsScreenHeaderContent(uiState, scope, viewModel, sheetState)(this)
            },
            sheetBodyContent = {
                with(ResultsBottomSheetContent(uiState, scope, sheetState, showStore, viewModel)) { invoke() }
            },
        )
    }
}
