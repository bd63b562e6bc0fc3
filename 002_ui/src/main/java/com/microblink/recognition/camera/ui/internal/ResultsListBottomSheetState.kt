/*
 * Three states for the results sheet: idle, searched with nothing found, and found with separate
 * product and promotion lists.
 */
package com.microblink.recognition.camera.ui.internal

internal sealed class ResultsListBottomSheetState {
    object Idle : ResultsListBottomSheetState()
    object NoResultsFound : ResultsListBottomSheetState()
    data class FoundResults(
        val products: List<ResultItemModel.Product>,
        val promotions: List<ResultItemModel.Promotion>
    ) : ResultsListBottomSheetState()
}
