/*
 * Bundles the five separate pieces of state that the product recognition screen renders into one
 * immutable value. A factory supplies the state the screen starts from.
 */
package com.microblink.recognition.camera.ui.internal

internal data class ProductRecognitionUiState(
    val discoveryDecoratorState: DiscoveryDecoratorState,
    val resultsBottomSheetState: ResultsListBottomSheetState,
    val promotionDetailsBottomSheetState: PromotionDetailsBottomSheetState,
    val resultsPagerState: ResultsPagerState,
    val storeDisplayState: StoreDisplayState,
) {
    companion object {
        /**
         * Start state: nothing is being discovered, no sheet is open, the pager has no results and
         * no store is shown.
         */
        fun initial(): ProductRecognitionUiState {
            return ProductRecognitionUiState(
                discoveryDecoratorState = DiscoveryDecoratorState.Idle,
                resultsBottomSheetState = ResultsListBottomSheetState.Idle,
                promotionDetailsBottomSheetState = PromotionDetailsBottomSheetState.Collapsed,
                resultsPagerState = ResultsPagerState.NoResultsFound,
                storeDisplayState = StoreDisplayState.None,
            )
        }
    }
}
