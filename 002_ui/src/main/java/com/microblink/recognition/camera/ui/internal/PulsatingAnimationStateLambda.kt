package com.microblink.recognition.camera.ui.internal

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Lets the animation progress be read lazily, at the moment this is invoked.
 */
internal class PulsatingAnimationStateLambda(
    private val state: LottieAnimationState,
) : () -> Any? {
    // Current progress of the pulsating animation.
    override fun invoke(): Any? = state.value
}
