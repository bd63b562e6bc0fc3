/*
 * Draws the top of an expanded promotion details view inside a Box: a close icon pinned to the
 * top-end corner and, when the expanded state carries a URL, a hero image below it. The close icon
 * comes from the current ProductTheme and calls onClose when tapped, while Coil loads the image
 * asynchronously.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import coil.compose.AsyncImage

import com.microblink.recognition.camera.ui.R

internal class PromotionDetailsContent(
    private val onClose: () -> Unit,
    private val expandedState: PromotionDetailsBottomSheetState.Expanded,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Padding is applied before clickable, so only the icon itself responds to taps and the
        // margin around it does not.
        Image(
            painter = painterResource(ProductTheme.resultDetailsStyle.closeIconResId),
            contentDescription = stringResource(R.string.close_details),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.promotion_details_close_button_margin),
                    end = dimensionResource(R.dimen.promotion_details_close_button_margin),
                )
                .clickable(onClick = onClose),
        )

        // With a null imageUrl nothing is drawn here; otherwise the image spans the full width at
        // a fixed height, and ContentScale.Fit keeps its aspect ratio, leaving empty space rather
        // than cropping.
        expandedState.imageUrl?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription =
                    stringResource(R.string.promotion_details_image_content_desc),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.promotion_details_hero_image_margin),
                    )
                    .fillMaxWidth()
                    .height(
                        dimensionResource(R.dimen.promotion_details_hero_image_height),
                    ),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
