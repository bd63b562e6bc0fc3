/*
 * Wraps an icon in a clickable IconButton and forwards the click handler and modifier unchanged.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CameraButton(modifier: Modifier = Modifier, iconResId: Int, tint: Color, onClick: () -> Unit) {
    // CameraButtonIcon returns a function, which is invoked at once inside the content lambda to
    // emit the icon.
    IconButton(onClick = onClick, modifier = modifier, content = { CameraButtonIcon(iconResId, tint)() })
}
