/*
 * For a FoundResults state, lays out a horizontal pager of fixed-size result cards with a page
 * indicator centered beneath it. Any other state renders nothing. Both the pager and the indicator
 * share one pager state, and card clicks are routed to onItemClick only for promotion items.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource

import com.microblink.recognition.camera.ui.R

internal class ResultsPagerContent(
    private val onItemClick: (ResultItemModel) -> Unit,
    private val flags: Int,
) {
    @Composable
    operator fun invoke(state: ResultsPagerState) {
        if (state is ResultsPagerState.FoundResults) {
            val items = state.items
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The page count is given as a lambda over items.size, and the remembered state
                // keeps the current page across recompositions.
                val pagerState = rememberPagerState { items.size }

                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.product_promotion_content_padding)),
                    pageSpacing = dimensionResource(R.dimen.product_promotion_item_spacing),
                ) { page ->
                    val model = items[page]
                    // Keyed on both the callback and the model, so each page keeps the same click
                    // lambda until one of them changes, instead of getting a new one on every
                    // recomposition.
                    val onClick = remember(onItemClick, model) { { onItemClick(model) } }
                    // Only Promotion models get the click handler; every other model gets null.
                    ResultItem(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.product_promotion_conten_width))
                            .height(dimensionResource(R.dimen.product_promotion_conten_height)),
                        model = model,
                        onClick = when (model) {
                            is ResultItemModel.Promotion -> onClick
                            else -> null
                        }
                    )
                }

                // A single item, or none, gives PAGER_ALPHA_MIN; for example, 3 items give
                // PAGER_ALPHA_MAX. The indicator stays in the layout either way, so the space
                // under the pager does not change.
                val indicatorAlpha = if (items.count() > 1) PAGER_ALPHA_MAX else PAGER_ALPHA_MIN
                // Reads the same pagerState as the pager, so it follows the visible page.
                PagerIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .alpha(indicatorAlpha)
                        .padding(vertical = dimensionResource(id = R.dimen.product_promotion_pager_padding)),
                    state = pagerState,
                    pages = items.size,
                )
            }
        }
    }
}
