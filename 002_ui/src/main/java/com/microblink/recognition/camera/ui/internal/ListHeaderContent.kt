/*
 * Keeps a modifier, header text and changed mask, so ListHeader can be called again on
 * recomposition.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs ListHeader with the captured arguments when its scope recomposes.
internal class ListHeaderContent(
    private val modifier: Modifier,
    private val text: String,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 forces the header to redraw.
        ListHeader(modifier, text, composer, updateChangedFlags(changed or 1))
    }
}
