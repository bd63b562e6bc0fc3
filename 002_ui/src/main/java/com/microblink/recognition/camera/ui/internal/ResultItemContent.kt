/*
 * Draws one recognised product as a row: an image loaded by Coil on the left, and on the right a
 * column of title, subtitle and description. The class is itself an @Composable () -> Unit, so it
 * can be passed wherever a content lambda is expected, with the item and callback captured at
 * construction. The image shows a placeholder drawable while it loads and a default product
 * drawable if loading fails. Text colours come from ProductTheme.resultCardStyle, and font sizes
 * step down from 16 to 14 to 12 sp.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.microblink.recognition.camera.ui.R

/**
 * When onClick is null, the row is given no click handling at all.
 */
internal class ResultItemContent(
    val onClick: (() -> Unit)?,
    val item: ResultItemModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The row fills its parent, and a dimension resource sets the gap between the image and
        // the text column.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .conditional(onClick != null, remember(onClick) { ClickableModifierLambda(onClick) })
                .padding(horizontal = dimensionResource(R.dimen.promotion_item_content_margin_horizontal)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.result_item_content_info_row_spacing)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Product image
            AsyncImage(
                model = item.imageUrl,
                contentDescription = stringResource(R.string.promotion_item_image_content_desc),
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(R.dimen.promotion_item_content_image_margin_vertical)
                    )
                    .size(
                        width = dimensionResource(R.dimen.promotion_item_content_image_width),
                        height = dimensionResource(R.dimen.promotion_item_content_image_height)
                    ),
                placeholder = painterResource(R.drawable.no_image_found),
                error = painterResource(R.drawable.ic_product_default)
            )

            // Product info - title, subtitle, description
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // takeIf turns an empty title into null, so no Text is emitted. For example, a
                // title of "" with a non-empty description leaves only the description, centred in
                // the column.
                item.title?.takeIf(CharSequence::isNotEmpty)?.let { productTitle ->
                    Text(
                        text = productTitle,
                        color = ProductTheme.resultCardStyle.titleTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = TITLE_MAX_LINES
                    )
                }
                // The subtitle follows the same rule: null or empty means no line and no space
                // taken.
                item.subtitle?.takeIf(CharSequence::isNotEmpty)?.let { productSubtitle ->
                    Text(
                        text = productSubtitle,
                        color = ProductTheme.resultCardStyle.subtitleTextColor,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = SUBTITLE_MAX_LINES
                    )
                }
                // The description follows the same rule and is capped at DESCRIPTION_MAX_LINES,
                // with an ellipsis beyond that.
                item.description?.takeIf(CharSequence::isNotEmpty)?.let { productDescription ->
                    Text(
                        text = productDescription,
                        color = ProductTheme.resultCardStyle.detailsTextColor,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = DESCRIPTION_MAX_LINES
                    )
                }
            }
        }
    }

}
