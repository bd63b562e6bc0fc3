/*
 * Renders the expanded state's title as bold 24 sp text in the result details title color, padded
 * from the top by a dimension resource; a null title renders nothing.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.microblink.recognition.camera.ui.R

@Composable
internal fun ColumnScope.PromotionTitleSlot(expanded: PromotionDetailsBottomSheetState.Expanded) {
    // Only top padding is applied here, so horizontal placement is left to the enclosing column.
    expanded.title?.let {
        Text(
            text = it,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.promotion_details_promotion_title_margin_top)),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = ProductTheme.resultDetailsStyle.titleTextColor
        )
    }
}
