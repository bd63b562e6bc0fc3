/*
 * Draws bold, centered text on a filled, rounded background and offers two variants of it.
 * PromotionBanner takes its colors from the promotion style of ProductTheme and lets callers set
 * padding and text size. AnimatedStatusBanner shows a string resource in the status style and
 * fades and scales it in or out as its visible flag changes. Both delegate to the private Banner,
 * which paints the background behind the padded text.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Corner radius in pixels, because CornerRadius inside drawBehind takes raw pixel values, not dp.
 */
private const val CORNER_RADIUS = 80F
private const val DEFAULT_HORIZONTAL_PADDING = 16F
private const val DEFAULT_VERTICAL_PADDING = 10F

private const val DEFAULT_TEXT_SIZE = 14

private const val STATUS_BANNER_ALPHA_MAX = 1F
private const val STATUS_BANNER_ALPHA_MIN = 0F
private const val STATUS_BANNER_SCALE_MAX = 1F
private const val STATUS_BANNER_SCALE_MIN = 0.5F
/**
 * Duration in milliseconds shared by the alpha and scale tweens, so both finish together.
 */
private const val STATUS_BANNER_ANIM_DURATION = 1_000

@Composable
internal fun PromotionBanner(
    text: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        horizontal = DEFAULT_HORIZONTAL_PADDING.dp,
        vertical = DEFAULT_VERTICAL_PADDING.dp
    ),
    textSize: TextUnit = DEFAULT_TEXT_SIZE.sp
) = Banner(
    message = text,
    modifier = modifier,
    contentColor = ProductTheme.promotionBannerStyle.textColor,
    contentPadding = padding,
    containerColor = ProductTheme.promotionBannerStyle.backgroundColor,
    textSize = textSize
)

@Composable
internal fun AnimatedStatusBanner(modifier: Modifier, visible: Boolean, status: Int) {
    // remember keeps one state object across recompositions, and the next line overwrites it with
    // visible on every recomposition, so it simply mirrors the parameter.
    val displayState = remember { mutableStateOf(false) }
    displayState.value = visible

    // Animates toward 1 when visible and 0 when hidden; on first composition the value starts at
    // its target, so no fade-in plays.
    val alphaAnim: Float by animateFloatAsState(
        targetValue = if (displayState.value) STATUS_BANNER_ALPHA_MAX else STATUS_BANNER_ALPHA_MIN,
        animationSpec = tween(STATUS_BANNER_ANIM_DURATION)
    )
    // Scale moves between 0.5 and 1 rather than down to 0, so a hidden banner shrinks to half size
    // while fading out.
    val scaleAnim: Float by animateFloatAsState(
        targetValue = if (displayState.value) STATUS_BANNER_SCALE_MAX else STATUS_BANNER_SCALE_MIN,
        animationSpec = tween(STATUS_BANNER_ANIM_DURATION)
    )

    // Alpha and scale only change drawing, not measured size, so a hidden banner still takes its
    // layout space.
    Banner(
        message = stringResource(status),
        modifier = modifier
            .alpha(alphaAnim)
            .scale(scaleAnim),
        contentColor = ProductTheme.statusBannerStyle.textColor,
        contentPadding = PaddingValues(horizontal = DEFAULT_HORIZONTAL_PADDING.dp, vertical = DEFAULT_VERTICAL_PADDING.dp),
        containerColor = ProductTheme.statusBannerStyle.backgroundColor,
        textSize = DEFAULT_TEXT_SIZE.sp
    )
}

@Composable
private fun Banner(
    message: String,
    modifier: Modifier = Modifier,
    contentColor: Color,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = DEFAULT_HORIZONTAL_PADDING.dp,
        vertical = DEFAULT_VERTICAL_PADDING.dp
    ),
    textSize: TextUnit = DEFAULT_TEXT_SIZE.sp,
    containerColor: Color
) {
    Text(
        text = message,
        modifier = modifier
            .drawBehind {
                // drawBehind comes before padding in the chain, so the rectangle covers the padded
                // bounds and the text is drawn on top of it.
                drawRoundRect(color = containerColor, cornerRadius = CornerRadius(CORNER_RADIUS))
            }
            .padding(contentPadding),
        color = contentColor,
        fontSize = textSize,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
