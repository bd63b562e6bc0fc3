/*
 * Renders the optional description of an expanded promotion sheet as one styled Text inside a
 * column.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class PromotionDescriptionContent(
    private val expandedState: PromotionDetailsBottomSheetState.Expanded,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // When the description is null nothing is emitted, so the column gets no empty text; the
        // colour comes from ProductTheme, while size, weight and line height are fixed.
        expandedState.description?.let { description ->
            Text(
                text = description,
                color = ProductTheme.resultDetailsStyle.detailsContentTextColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
            )
        }
    }
}
