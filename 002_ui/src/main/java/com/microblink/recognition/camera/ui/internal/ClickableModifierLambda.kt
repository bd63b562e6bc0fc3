/*
 * Turns an optional click callback into a Modifier transform that adds clickable, routing the
 * click through NullableCallbackInvoker.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

internal class ClickableModifierLambda(val onClick: (() -> Unit)?) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.clickable(
            onClick = NullableCallbackInvoker(onClick)
        )
    }

}
