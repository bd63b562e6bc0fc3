/*
 * Lays out the results screen inside a Box: a discovery overlay filling the screen, a no-results
 * indicator in the center and a results pager along the bottom. User actions go to
 * RecognitionViewModel, and selecting a product first collapses the bottom sheet through the given
 * coroutine scope.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import com.microblink.recognition.camera.ui.RecognitionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResultsScreenContent(
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: RecognitionViewModel,
    private val uiState: ProductRecognitionUiState,
    private val coroutineScope: CoroutineScope,
    private val hasNoResults: Boolean,
) {
    @Composable
    operator fun invoke(scope: BoxScope, scanLineSizing: IntSize, scanLinePadding: Dp) = with(scope) {
        // beforeSelect launches collapse() in coroutineScope because collapse suspends while it
        // animates and cannot run inside the callback directly.
        DiscoveryDecorator(
            modifier = Modifier.fillMaxSize(),
            bottomPadding = scanLinePadding,
            containerSize = scanLineSizing,
            state = uiState.discoveryDecoratorState,
            onProductSelected = viewModel::selectProduct,
            onTap = viewModel::resetSelectedProduct,
            beforeSelect = { coroutineScope.launch { sheetState.bottomSheetState.collapse() } },
        )

        // The indicator is visible only while hasNoResults is true, and its timeout callback is a
        // ScanAgainFunction built from the view model.
        NoResults(
            visible = hasNoResults,
            modifier = Modifier.align(Alignment.Center),
            onTimeout = ScanAgainFunction(
                model = viewModel,
            ),
        )

        // The pager gets the same scanLinePadding as DiscoveryDecorator, so both reserve equal
        // space at the bottom; a click passes only the item's id.
        ResultsPager(
            state = uiState.resultsPagerState,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = scanLinePadding),
            onItemClick = { viewModel.onSelectedPromotionClick(it.id) },
        )
    }
}
