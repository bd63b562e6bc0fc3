package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.microblink.recognition.camera.ui.R

/**
 * The promotion's image from [url]; while it loads, and when it can't be fetched, the no-image
 * placeholder shows. It takes the row's width ahead of the divider beside it.
 */
@Composable
internal fun PromotionProductImageSlot(url: String?) {
    AsyncImage(
        model = url,
        contentDescription = stringResource(R.string.promotion_details_image_content_desc),
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.promotion_details_hero_image_height)),
        placeholder = painterResource(R.drawable.no_image_found),
        error = painterResource(R.drawable.no_image_found),
        fallback = painterResource(R.drawable.no_image_found),
        contentScale = ContentScale.Fit,
    )
}
