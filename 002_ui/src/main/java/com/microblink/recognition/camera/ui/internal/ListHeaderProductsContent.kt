package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ListHeaderProducts with the captured arguments when its scope recomposes.
internal class ListHeaderProductsContent(
    private val count: Int,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Forces ListHeaderProducts to run again with the captured count by setting the lowest
        // changed bit.
        ListHeaderProducts(count, composer, updateChangedFlags(changed or 1))
    }
}
