/*
 * Draws a tappable annotation marker, placed by offsets inside a container, with a looping Lottie
 * pulse behind it. When count is above zero it shows a promotion icon with a count badge;
 * otherwise it shows a plain themed circle. PulsatingAnnotation picks the content and owns the
 * animated sizes. It passes them down to PromotionAnnotationContent or ProductAnnotationContent,
 * which draw the content and forward onClick. Flipping isSelected tweens every size: the pulse
 * shrinks to 0dp and the background grows to 44dp.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.microblink.recognition.camera.ui.R

/**
 * In the promotion modifier chain, padding follows clickable. The tappable circle is therefore
 * 16dp wider than the icon on each side: 20 + 32 = 52dp when selected.
 */
private const val TAG_CLICKABLE_PADDING = 16
/**
 * A selected marker stops showing the pulse, because the animation is sized down to nothing.
 */
private const val TAG_ANIM_SIZE_SELECTED = 0
private const val TAG_ANIM_SIZE_UNSELECTED = 75
private const val TAG_BACKGROUND_SIZE_SELECTED = 44
private const val TAG_PROD_BACKGROUND_SIZE_UNSELECTED = 22
private const val TAG_PROMO_BACKGROUND_SIZE_UNSELECTED = 34
private const val TAG_PROMO_SIZE_SELECTED = 20
private const val TAG_PROMO_SIZE_UNSELECTED = 16
/**
 * Divisor for the badge offset: a 44dp background gives 17.6dp, and a 34dp background gives
 * 13.6dp.
 */
private const val TAG_PROMO_COUNT_SCALAR_OFFSET = 2.5f
private const val TAG_PROMO_COUNT_FONT_SIZE = 14

@Composable
internal fun PulsatingAnnotation(
    count: Int,
    offsetX: Dp,
    offsetY: Dp,
    containerSize: DpSize,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    // A count of zero or less renders the plain product circle.
    val isPromotion = count > 0
    // A selected marker gets 44dp whatever its type. An unselected marker gets 34dp for a
    // promotion or 22dp for a product.
    val backgroundCircleSize by animateDpAsState(
        if (isSelected) {
            TAG_BACKGROUND_SIZE_SELECTED.dp
        } else {
            if (isPromotion) {
                TAG_PROMO_BACKGROUND_SIZE_UNSELECTED.dp
            } else {
                TAG_PROD_BACKGROUND_SIZE_UNSELECTED.dp

            }
        },
        animationSpec = tween()
    )
    val animationSize by animateDpAsState(
        if (isSelected) TAG_ANIM_SIZE_SELECTED.dp else TAG_ANIM_SIZE_UNSELECTED.dp,
        animationSpec = tween()
    )
    // The raw animation loops forever, independent of selection; only its size changes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // Because wrapContentSize is unbounded, children larger than containerSize, such as the 75dp
    // pulse, can overflow the box. They stay centred instead of being squeezed to its constraints.
    Box(
        modifier = Modifier
            .offset(offsetX, offsetY)
            .size(containerSize)
            .wrapContentSize(unbounded = true),
        contentAlignment = Alignment.Center
    ) {
        // Progress is passed as a lambda, so the state is read inside the animation rather than
        // during this composition.
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier.size(DpSize(animationSize, animationSize))
        )
        if (isPromotion) {
            // This animated state exists only inside the promotion branch. If count drops to 0 and
            // returns, it starts again from its target.
            val promotionSize by animateDpAsState(
                if (isSelected) TAG_PROMO_SIZE_SELECTED.dp else TAG_PROMO_SIZE_UNSELECTED.dp,
                animationSpec = tween()
            )

            PromotionAnnotationContent(promotionSize, backgroundCircleSize, count, onClick)
        } else {

            ProductAnnotationContent(backgroundCircleSize, onClick)
        }
    }
}

@Composable
internal fun PromotionAnnotationContent(
    promotionSize: Dp,
    backgroundSize: Dp,
    count: Int,
    onClick: () -> Unit
) {
    val style = ProductTheme.resultIndicatorStyle
    val radius = dimensionResource(R.dimen.promotion_count_radius)
    // The badge is shifted right and up by this amount, which keeps it near the background's
    // upper-right edge as that size animates.
    val offset = backgroundSize / TAG_PROMO_COUNT_SCALAR_OFFSET

    PromotionTag(
        modifier = Modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(TAG_CLICKABLE_PADDING.dp)
            .size(promotionSize),
        iconResId = style.promotionIconResId,
        tintColor = style.promotionIconTintColor,
        size = DpSize(backgroundSize, backgroundSize),
        backgroundColor = style.backgroundColor
    )

    // The radius dimension sets both width and height. The background follows the offset, so the
    // circle is drawn at the shifted position.
    Text(
        text = count.toString(),
        modifier = Modifier
            .size(DpSize(radius, radius))
            .offset(offset, -offset)
            .background(style.promotionCounterBackgroundColor, CircleShape),
        color = style.promotionCounterTextColor,
        fontSize = TAG_PROMO_COUNT_FONT_SIZE.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun ProductAnnotationContent(
    size: Dp,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable, so both the fill and the click ripple stay
    // circular.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(ProductTheme.resultIndicatorStyle.backgroundColor)
            .clickable(onClick = onClick),
    )
}
