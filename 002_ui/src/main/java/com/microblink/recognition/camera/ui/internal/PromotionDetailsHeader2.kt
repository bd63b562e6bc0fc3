/*
 * Draws the header row of the promotion details panel: a tinted icon followed by a bold label,
 * both coloured from the result-details style in ProductTheme. The top margin and the gap between
 * icon and label come from dimension resources, so spacing changes belong in resources rather than
 * here.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.microblink.recognition.camera.ui.R

/**
 * Callers use it like a function, PromotionDetailsHeader(), because the object defines invoke as
 * an operator.
 */
internal object PromotionDetailsHeader {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.promotion_details_promotion_detail_title_margin_top)),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.promotion_details_promotion_detail_row_spacing)
            ),
            verticalAlignment = Alignment.Top
        ) {
            // Decorative icon, so contentDescription is null and accessibility services skip it;
            // the tint filter replaces the drawable's own colours.
            Image(
                painterResource(ProductTheme.resultDetailsStyle.detailsIconResId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(ProductTheme.resultDetailsStyle.detailsIconTintColor)
            )
            // The label's font size is fixed at 14sp rather than taken from the theme.
            Text(
                stringResource(R.string.promotion_details),
                color = ProductTheme.resultDetailsStyle.detailsLabelTextColor,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
        }
    }

}
