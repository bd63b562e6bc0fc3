/*
 * Draws the store-display row at the top of a lazy results list: the found store display, then a
 * themed divider. The LazyItemScope parameter is accepted but not used.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.microblink.recognition.camera.ui.R

internal class ResultsStoreDisplayItem(
    private val uiState: ProductRecognitionUiState
) {
    /**
     * Draws the store display followed by a divider whose top and bottom padding come from
     * dimension resources.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The cast requires storeDisplayState to be StoreDisplayState.Found; any other state
        // throws a ClassCastException, so this item may only be added when the store was found.
        ResultsListStoreDisplay(
            modifier = Modifier
                .fillMaxWidth(),
            storeState = (uiState.storeDisplayState as StoreDisplayState.Found),
        )
        // The divider colour comes from ProductTheme's result list container style.
        Divider(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.result_list_store_divider_padding_top),
                bottom = dimensionResource(R.dimen.result_list_store_divider_padding_bottom)
            ),
            color = ProductTheme.resultListContainerStyle.dividerColor
        )
    }
}
