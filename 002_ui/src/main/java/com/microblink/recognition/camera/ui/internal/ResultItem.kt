/*
 * Draws one result as a rounded card, colored by ProductTheme.resultCardStyle, whose content comes
 * from ResultItemContent. When the model is a Promotion with tag text, a promotion banner and tag
 * are laid over the card. A Box stacks the card and the row: the card is pushed down by a top
 * padding, but the row, aligned to the Box's top end, is not, so the row sits at the very top.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize

import com.microblink.recognition.camera.ui.R

internal const val TITLE_MAX_LINES = 1

internal const val SUBTITLE_MAX_LINES = 2

internal const val DESCRIPTION_MAX_LINES = 2

/**
 * onClick defaults to null and is passed unchanged to ResultItemContent; the caller's modifier
 * sizes the outer Box, and the Card fills that Box.
 */
@Composable
internal fun ResultItem(
    modifier: Modifier,
    model: ResultItemModel,
    onClick: (() -> Unit)? = null
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The result of ResultItemContent(onClick, model) is invoked inside the Card's content
        // slot, so the card's body is built there.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = dimensionResource(id = R.dimen.promotion_item_margin_start)),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.promotion_item_content_roundness)),
            backgroundColor = ProductTheme.resultCardStyle.backgroundColor,
            elevation = dimensionResource(id = R.dimen.promotion_item_card_elevation),
            content = { ResultItemContent(onClick, model)() }
        )

        // Arrangement.Start puts the banner first and the tag after it, and the end padding keeps
        // both away from the Box's end edge.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = dimensionResource(id = R.dimen.promotion_item_banner_margin_end)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The safe cast makes tagText null for any model that is not a Promotion, and then the
            // row is laid out empty.
            val tagText = (model as? ResultItemModel.Promotion)?.promotionTagText

            // The banner and the tag are shown together or not at all.
            if(tagText != null) {
                PromotionBanner(
                    text = tagText,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    padding = PaddingValues(
                        horizontal = dimensionResource(id = R.dimen.promotion_item_banner_padding_horizontal),
                        vertical = dimensionResource(id = R.dimen.promotion_item_banner_padding_vertical)
                    )
                )
                // The modifier sets the tag's outer size from promotion_item_tag_size. The size
                // argument passes promotion_item_tag_background_size as both width and height, so
                // the background is square.
                PromotionTag(
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.promotion_item_tag_padding_start))
                        .align(Alignment.CenterVertically)
                        .size(dimensionResource(id = R.dimen.promotion_item_tag_size)),
                    size = DpSize(
                        width = dimensionResource(id = R.dimen.promotion_item_tag_background_size),
                        height = dimensionResource(id = R.dimen.promotion_item_tag_background_size)
                    )
                )
            }
        }
    }
}
