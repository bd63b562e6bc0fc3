/*
 * Shows a fixed-style status line: white italic text at 12 sp with 16 sp line height.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp

/**
 * The text is fixed when the object is built, so showing different text needs a new instance.
 */
internal class SessionStatusTextLambda(val text: String) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = text,
            color = Color.White,
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic,
            lineHeight = 16.sp
        )
    }

}
