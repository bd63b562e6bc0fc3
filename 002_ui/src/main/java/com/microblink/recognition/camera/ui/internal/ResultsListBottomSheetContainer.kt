package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.microblink.recognition.camera.ui.R

/**
 * A container that displays the result items in a row.
 *
 * The height of the outer [Box] is configurable via [containerHeight].
 * The height of the inner [Row] is configurable via [rowHeight].
 * Padding and the gap between children are taken from resources:
 *  - horizontal padding/gap: `promotion_container_row_horizontal_padding` and `promotion_container_row_spacing`
 *  - bottom padding: `promotion_container_row_bottom_padding`
 *
 * @param modifier Modifier applied to the container [Box].
 * @param containerHeight Total height of the container [Box].
 * @param rowHeight Height of the inner [Row] which holds the result items.
 * @param content A [RowScope] composable block that lays out the result items.
 */
@Composable
internal fun ResultsListBottomSheetContainer(
    modifier: Modifier,
    containerHeight: Dp,
    rowHeight: Dp,
    content: @Composable RowScope.() -> Unit,
) {
    // The row is pinned to the top, so when containerHeight exceeds rowHeight the extra space sits
    // below the items and shows this background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(containerHeight)
            .background(ProductTheme.resultListContainerStyle.containerBackgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes after height(rowHeight), so the bottom padding is taken out of the row
        // height rather than added to it. For example, a 120dp row with 16dp bottom padding leaves
        // 104dp for items, which are centered vertically in that space.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .padding(
                    start = dimensionResource(id = R.dimen.promotion_container_row_horizontal_padding),
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.promotion_container_row_horizontal_padding),
                    bottom = dimensionResource(id = R.dimen.promotion_container_row_bottom_padding),
                )
                .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.promotion_container_row_spacing),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // spacedBy puts gaps only between items, never before the first or after the last.
            content()
        }
    }
}
