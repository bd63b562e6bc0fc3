package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

import com.microblink.recognition.camera.ui.RecognitionViewModel

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ResultsScreenContentLambda(
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: RecognitionViewModel,
    private val uiState: ProductRecognitionUiState,
    private val scope: CoroutineScope,
    private val storeEnabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The row, header and footer use this settings flag, while the sheet body gets the
        // storeEnabled constructor argument, so the two can differ.
        val showStore = viewModel.settings.productsOptions().storeDetectionOptions().enabled()
        val bottomSheetState = uiState.resultsBottomSheetState
        ResultsListBottomSheet(
            scaffoldState = sheetState,
            bottomSheetPeekOptions = bottomSheetState,
            bottomSheetContent = { _, _, _ ->
                ResultsScreenContent(sheetState, viewModel, uiState, scope, storeEnabled)
            },
            resultRowContent = {
                ResultsScreenRowContent(viewModel, showStore, uiState)
            },
            headerContent = {
                ResultsScreenHeaderContent(uiState, scope, viewModel, sheetState)
            },
            footerContent = {
                ResultsBottomSheetContent(uiState, scope, sheetState, showStore, viewModel)
            },
        )
    }
}
