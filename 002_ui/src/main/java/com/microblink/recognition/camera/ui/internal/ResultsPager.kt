/*
 * Draws the product and promotion pager and its page dots. ResultsPager crossfades over 800 ms
 * whenever the pager state changes, and builds the content for each state through
 * ResultsPagerContent with the click callback. PagerIndicator draws one circular dot per page in a
 * centred row and highlights the page that the PagerState reports as current.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R

private const val PAGER_ANIM_DURATION = 800
internal const val PAGER_ALPHA_MAX = 1.0f
internal const val PAGER_ALPHA_MIN = 0.0f

@Composable
internal fun ResultsPager(
    state: ResultsPagerState,
    modifier: Modifier = Modifier,
    onItemClick: (ResultItemModel) -> Unit,
) = Crossfade(
    targetState = state,
    modifier = modifier,
    animationSpec = tween(durationMillis = PAGER_ANIM_DURATION)
) { pagerState ->
    ResultsPagerContent(
        onItemClick = onItemClick,
        flags = 0
    )(pagerState)
}

@Composable
internal fun PagerIndicator(
    state: PagerState,
    pages: Int,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
) {
    // When pages is zero, no dots are drawn. If currentPage falls outside 0 until pages, every dot
    // stays dimmed.
    for (iteration in 0 until pages) {
        // The current page is drawn fully white, the others dimmed
        val color = if (state.currentPage == iteration) {
            Color.White
        } else {
            Color.White.copy(alpha = ContentAlpha.disabled)
        }

        // Padding comes before the clip, so it spaces the dots apart without being filled. Only
        // the sized inner area is clipped to a circle and coloured.
        Box(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.product_promotion_pager_indicator_padding))
                .clip(CircleShape)
                .background(color)
                .size(dimensionResource(R.dimen.product_promotion_pager_indicator_size))
        )
    }
}
