/*
 * Holds a pager state, a page count and a modifier, and renders them as PagerIndicator when
 * invoked inside a composition.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PagerIndicatorContent(
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PagerIndicator(
            state = pagerState,
            pages = pageCount,
            modifier = modifier,
        )
    }
}
