package com.microblink.recognition.camera.ui.internal

import androidx.compose.ui.graphics.Color

/**
 * Color styling for the result list container.
 *
 * @property containerBackgroundColor Background color of the container.
 * @property sheetBackgroundColor Background color of the sheet.
 * @property notchColor Color of the notch at the top of the sheet.
 * @property titleTextColor Color of the title text.
 * @property sectionHeaderTextColor Color of section header text.
 * @property listHeaderTextColor Color of the list header text.
 * @property dividerColor Color of dividers on the list items.
 */
internal class ResultListContainerStyle(
    val containerBackgroundColor: Color,
    val sheetBackgroundColor: Color,
    val notchColor: Color,
    val titleTextColor: Color,
    val sectionHeaderTextColor: Color,
    val listHeaderTextColor: Color,
    val dividerColor: Color,
)
