/*
 * Shows the expanded promotion sheet's header inside a column as bold 16sp text in the theme's
 * details title colour.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.PromotionDetailsHeader(state: PromotionDetailsBottomSheetState.Expanded) {
    // A null header draws nothing, so the column gets no text element and no empty line.
    state.header?.let { header ->
        Text(
            text = header,
            color = ProductTheme.resultDetailsStyle.detailsTitleTextColor,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
    }
}
