package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import kotlin.random.Random

internal const val RECOGNITION_BUBBLES_RECT_BOUNDARY_PERCENTAGE = 0.1

internal const val RECOGNITION_BUBBLE_RADIUS_DIVISION_FACTOR = 50

// These factors define how fast Recognition bubbles will pulse.
private const val RECOGNITION_BUBBLES_ANIMATION_DURATION_MS = 500

// These factors define Recognition bubbles pulsing percentages.
private const val RECOGNITION_BUBBLES_ANIMATION_ALPHA_MIN = 0f
private const val RECOGNITION_BUBBLES_ANIMATION_ALPHA_MAX = 1f

/**
 * Renders the Recognition bubble overlay for the given [detections], converting each detection box
 * from its source coordinate space to canvas pixels with the given [transform].
 */

@Composable
internal fun RecognitionOverlay(
    detections: List<RecognitionBubbles>,
    bubblesCount: Int,
    transform: (RectF) -> RectF
) {
    val transition = rememberInfiniteTransition()
    // One pulse animation for every two bubbles, rounding down; for example, bubblesCount 10 gives
    // 5 animations, and 0 or 1 gives none.
    val alphaAnimationCount = bubblesCount / 2

    val animatedValues = ArrayList<State<Float>>()
    val animationSpec = tween<Float>(
        RECOGNITION_BUBBLES_ANIMATION_DURATION_MS,
        easing = LinearEasing
    )

    for (i in 0 until alphaAnimationCount) {
        // Each pulse starts at a random point within the first 500 ms, so bubbles flash out of
        // phase. FastForward jumps straight to that point instead of waiting.
        val startOffset = StartOffset(
            Random.nextInt(RECOGNITION_BUBBLES_ANIMATION_DURATION_MS),
            StartOffsetType.FastForward
        )
        // Reverse mode fades alpha 0 to 1 and back, so one full pulse lasts 1000 ms.
        animatedValues.add(
            transition.animateFloat(
                initialValue = RECOGNITION_BUBBLES_ANIMATION_ALPHA_MIN,
                targetValue = RECOGNITION_BUBBLES_ANIMATION_ALPHA_MAX,
                animationSpec = infiniteRepeatable(
                    animationSpec,
                    RepeatMode.Reverse,
                    startOffset
                )
            )
        )
    }

    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = BubblesDrawer(detections, transform, animatedValues)
    )
}
