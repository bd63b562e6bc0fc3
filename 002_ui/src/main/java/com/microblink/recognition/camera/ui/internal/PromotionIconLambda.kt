/*
 * Draws a promotion tag icon inside a Row. The icon is vertically centred, with a start margin and
 * a square size taken from dimension resources. It is a stateless object, so one shared instance
 * serves every caller.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import com.microblink.recognition.camera.ui.R

internal object PromotionIconLambda : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Tag icon
        PromotionTag(
            with(scope) {
                Modifier
                    .padding(start = dimensionResource(R.dimen.promotion_details_promotion_icon_margin))
                    .size(
                        width = dimensionResource(R.dimen.promotion_details_promotion_icon_size),
                        height = dimensionResource(R.dimen.promotion_details_promotion_icon_size)
                    )
                    .align(Alignment.CenterVertically)
            },
            size = DpSize(
                dimensionResource(R.dimen.promotion_details_promotion_icon_background_size),
                dimensionResource(R.dimen.promotion_details_promotion_icon_background_size)
            )
        )
    }

}
