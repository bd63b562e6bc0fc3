/*
 * Wraps a Banner call and its six styling arguments in an object that can be passed wherever a
 * parameterless composable lambda is expected.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class BannerContent(
    private val message: String,
    private val modifier: Modifier,
    private val containerColor: Color,
    private val contentPadding: PaddingValues,
    private val contentColor: Color,
    private val iconColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every stored value is passed through unchanged, so each recomposition of one instance
        // draws the same banner; build a new instance to change any of them.
        Banner(
            message = message,
            modifier = modifier,
            containerColor = containerColor,
            contentPadding = contentPadding,
            contentColor = contentColor,
            iconColor = iconColor,
        )
    }
}
