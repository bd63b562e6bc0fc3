/*
 * Stores the pager state, modifier and click callback so that ResultsPager can later be rendered
 * by invoking this object inside composition, passing each value unchanged.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ResultsPagerWrapper(
    private val state: ResultsPagerState,
    private val modifier: Modifier,
    private val onItemClick: (ResultItemModel) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ResultsPager(
            state = state,
            modifier = modifier,
            onItemClick = onItemClick,
        )
    }
}
