/*
 * Combines five separately built UI sub-states into one ProductRecognitionUiState. The class holds
 * no state of its own, so each call only wraps the states it is given, and the result changes only
 * when the caller passes new sub-states.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.camera.ui.internal.DiscoveryDecoratorState
import com.microblink.recognition.camera.ui.internal.ProductRecognitionUiState
import com.microblink.recognition.camera.ui.internal.PromotionDetailsBottomSheetState
import com.microblink.recognition.camera.ui.internal.ResultsListBottomSheetState
import com.microblink.recognition.camera.ui.internal.ResultsPagerState
import com.microblink.recognition.camera.ui.internal.StoreDisplayState

private class ProductRecognitionStateCollector {
    suspend operator fun invoke(
        discoveryDecoratorState: DiscoveryDecoratorState,
        resultsListBottomSheetState: ResultsListBottomSheetState,
        promotionDetailsBottomSheetState: PromotionDetailsBottomSheetState,
        resultsPagerState: ResultsPagerState,
        storeDisplayState: StoreDisplayState
    ): ProductRecognitionUiState {
        // The parameter resultsListBottomSheetState is stored under the differently named field
        // resultsBottomSheetState. The other four arguments map to fields with matching names.
        return ProductRecognitionUiState(
            discoveryDecoratorState = discoveryDecoratorState,
            resultsBottomSheetState = resultsListBottomSheetState,
            promotionDetailsBottomSheetState = promotionDetailsBottomSheetState,
            resultsPagerState = resultsPagerState,
            storeDisplayState = storeDisplayState
        )
    }
}
