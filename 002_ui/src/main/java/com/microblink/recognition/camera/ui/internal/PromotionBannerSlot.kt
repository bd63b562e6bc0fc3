/*
 * Shows a promotion banner centred vertically in the surrounding row with 16 sp text when the
 * expanded state has banner text; a null banner text renders nothing.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.PromotionBannerSlot(expanded: PromotionDetailsBottomSheetState.Expanded) {
    expanded.bannerText?.let {
        PromotionBanner(
            text = it,
            modifier = Modifier.align(Alignment.CenterVertically),
            textSize = 16.sp
        )
    }
}
