/*
 * Holds the four colors of a result card; ResultItem reads backgroundColor through
 * ProductTheme.resultCardStyle.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.Color

internal class ResultCardStyle(
    val titleTextColor : Color,
    val subtitleTextColor : Color,
    val detailsTextColor : Color,
    val backgroundColor : Color
)
