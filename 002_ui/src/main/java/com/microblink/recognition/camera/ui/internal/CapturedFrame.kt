/*
 * Shows a captured Bitmap as a Compose image, by default scaled to fill the width and pinned to
 * the top center.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.microblink.recognition.camera.ui.R

@Composable
fun CapturedFrame(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.FillWidth,
    alignment: Alignment = Alignment.TopCenter
) {
    // fillMaxSize comes after the caller's modifier, so any size limits the caller sets first
    // still bound the image. The description is read from a string resource for accessibility
    // services.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = stringResource(id = R.string.captured_frame_image_content_desc),
        modifier = modifier.fillMaxSize(),
        alignment = alignment,
        contentScale = scale
    )
}
