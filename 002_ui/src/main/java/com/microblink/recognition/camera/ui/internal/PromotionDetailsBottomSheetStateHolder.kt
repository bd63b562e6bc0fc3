/*
 * Derives the sheet state from the latest products state and the selected promotion id, re-running
 * PromotionDetailsStateMapper with both latest values whenever either flow emits. Selection starts
 * at UNSELECTED_ID and deselecting writes it back, so the mapper receives -1 when nothing is
 * selected.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal class PromotionDetailsBottomSheetStateHolder(
    productsStateFlow: Flow<ProductsUiModelState>
) : StateHolder<PromotionDetailsBottomSheetState, Unit>() {

    companion object {
        internal const val UNSELECTED_ID = -1
    }

    /**
     * Setting the id already held emits nothing, since a state flow skips equal values.
     */
    private val _selectedID = MutableStateFlow(UNSELECTED_ID)

    override val params = Unit

    /**
     * Emits only after productsStateFlow has produced its first value.
     */
    override val state: Flow<PromotionDetailsBottomSheetState> = combine(
        productsStateFlow,
        _selectedID,
        ::PromotionDetailsStateMapper
    )

    internal fun selectPromotionId(id: Int) {
        _selectedID.value = id
    }

    internal fun deselectPromotionId() {
        selectPromotionId(UNSELECTED_ID)
    }
}
