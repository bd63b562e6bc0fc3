/*
 * Draws a tinted icon over a filled circle. The style defaults come from
 * ProductTheme.promotionTagStyle. The size is converted to pixels through LocalDensity, and the
 * circle is centered on that pixel size. The circle is painted with drawBehind, so it sits under
 * the image.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize

private const val RADIUS_DIVIDEND = 2

@Composable
fun PromotionTag(
    modifier: Modifier = Modifier,
    iconResId: Int = ProductTheme.promotionTagStyle.iconResId,
    tintColor: Color = ProductTheme.promotionTagStyle.tintColor,
    size: DpSize,
    backgroundColor: Color = ProductTheme.promotionTagStyle.backgroundColor,
) {
    val density = LocalDensity.current
    val sizePx = with(density) { size.toSize() }
    // Circular background drawn behind the icon
    val drawAction = remember<DrawScope.() -> Unit>(size, sizePx, backgroundColor) {
        {
            drawCircle(
                color = backgroundColor,
                radius = size.width.toPx() / RADIUS_DIVIDEND,
                center = sizePx.center,
            )
        }
    }
    Image(
        painter = painterResource(iconResId),
        contentDescription = null,
        modifier = modifier.drawBehind(drawAction),
        colorFilter = ColorFilter.tint(tintColor),
    )
}
