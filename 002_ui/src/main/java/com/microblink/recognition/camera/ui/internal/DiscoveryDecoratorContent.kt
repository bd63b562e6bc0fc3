/*
 * Bundles the layout, radius, colour, state and callbacks for DiscoveryDecorator and passes them
 * on when invoked inside a composition.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class DiscoveryDecoratorContent(
    private val modifier: Modifier,
    private val radius: Dp,
    private val color: Color,
    private val decoratorState: DiscoveryDecoratorState,
    private val onNext: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onFinish: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The three callbacks are handed over untouched, so when onNext, onDismiss and onFinish
        // fire, and which Int onNext gets, is up to DiscoveryDecorator.
        DiscoveryDecorator(
            modifier = modifier,
            radius = radius,
            color = color,
            decoratorState = decoratorState,
            onNext = onNext,
            onDismiss = onDismiss,
            onFinish = onFinish,
        )
    }
}
