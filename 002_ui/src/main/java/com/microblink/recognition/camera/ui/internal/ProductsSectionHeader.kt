package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.microblink.recognition.camera.ui.R

/**
 * Header of the products section on the results screen.
 */
internal object ProductsSectionHeader {
    /**
     * Returns the item lambda instead of drawing it, so it can be handed to a lazy list item.
     */
    @Composable
    operator fun invoke(): @Composable LazyItemScope.() -> Unit = {
        SectionHeader(R.string.products_header)
    }
}
