package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun CameraButton(modifier: Modifier = Modifier, iconResId: Int, tint: Color, onClick: () -> Unit) {
    // With contentDescription null, accessibility services get no label for the icon.
    IconButton(onClick = onClick, modifier = modifier, content = {
        Icon(painter = painterResource(iconResId), contentDescription = null, tint = tint)
    })
}
