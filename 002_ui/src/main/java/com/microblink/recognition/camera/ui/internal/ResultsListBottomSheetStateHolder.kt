/*
 * Maps each product search state to exactly one sheet state. NoResults becomes NoResultsFound,
 * None becomes Idle, and Found is converted by its own mapper into a sheet state.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.mappers.toResultsListBottomSheetModel
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ResultsListBottomSheetStateHolder(
    private val productsStateFlow: Flow<ProductsUiModelState>
) : StateHolder<ResultsListBottomSheetState, Unit>() {
    /**
     * No parameters are needed, so Unit fills the StateHolder's params type.
     */
    override val params = Unit
    override val state: Flow<ResultsListBottomSheetState> = productsStateFlow.map { productsState ->
        when (productsState) {
            ProductsUiModelState.NoResults -> ResultsListBottomSheetState.NoResultsFound
            ProductsUiModelState.None -> ResultsListBottomSheetState.Idle
            is ProductsUiModelState.Found -> {
                productsState.toResultsListBottomSheetModel()
            }
        }
    }
}
