/*
 * Captures a PromotionTag call's modifier, text resource value, three colours, changed mask and
 * defaults mask, so the tag can be redrawn on recomposition.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Re-runs PromotionTag with the captured arguments and default mask when its scope recomposes.
internal class PromotionTagContent(
    private val modifier: Modifier,
    private val text: Int,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val borderColor: Color,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only changed gets bit 0 set, to force the body to run; defaults is passed unchanged, so
        // the same parameters still fall back to their defaults.
        PromotionTag(
            modifier,
            text,
            backgroundColor,
            contentColor,
            borderColor,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
