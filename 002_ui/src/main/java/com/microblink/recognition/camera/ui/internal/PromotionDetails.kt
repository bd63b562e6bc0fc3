/*
 * Lays out a promotion screen from caller-supplied slots: a background layer fills a Box, and a
 * padded column is stacked over it. The column holds a row of two slots, then a title, a subtitle
 * and a details section framed by a dashed rounded border. The border color is read from
 * ProductTheme.resultDetailsStyle during composition. The draw lambda is remembered with that
 * color as its key, so it is rebuilt only when the color changes.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

private const val HORIZONTAL_PADDING = 20
/**
 * Offsets the content column 330 dp from the top of the Box, so the area above it is left to the
 * background slot.
 */
private const val TOP_PADDING = 330

private const val DETAILS_VERTICAL_PADDING = 10

private const val DETAILS_VERTICAL_SPACING = 8

private const val DETAILS_DASH_PATH_INTERVAL_VALUE = 10f
private const val DETAILS_DASH_PATH_PHASE = 0f
private const val DETAILS_BORDER_WIDTH = 1
private const val DETAILS_ROUNDED_CORNER = 8
private const val DETAILS_INNER_PADDING = 16

@Composable
fun PromotionDetails(
    modifier: Modifier,
    backgroundContent: @Composable BoxScope.() -> Unit,
    rowStartContent: @Composable RowScope.() -> Unit,
    rowEndContent: @Composable RowScope.() -> Unit,
    titleContent: @Composable ColumnScope.() -> Unit,
    subtitleContent: @Composable ColumnScope.() -> Unit,
    detailsStartContent: @Composable ColumnScope.() -> Unit,
    detailsEndContent: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Emitted before the column because later Box children draw on top, so the background
        // stays beneath all other slots.
        backgroundContent()
        Column(
            modifier = Modifier.padding(
                start = HORIZONTAL_PADDING.dp,
                top = TOP_PADDING.dp,
                end = HORIZONTAL_PADDING.dp,
                bottom = 0.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This is ColumnScope.align, which places the row at the column's start edge
            // independently of the column's own alignment.
            Row(
                modifier = Modifier.align(Alignment.Start),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                rowStartContent()
                rowEndContent()
            }
            titleContent()
            subtitleContent()
            val detailsStrokeColor = ProductTheme.resultDetailsStyle.detailsStrokeColor
            // Dashed rounded border drawn behind the details section
            val drawBlock = remember<DrawScope.() -> Unit>(detailsStrokeColor) {
                {
                    // Width and corner radius are converted from dp with toPx, but the dash
                    // intervals are raw floats in pixels: 10 px drawn, then 10 px gap. A phase of
                    // 0 starts the stroke on a dash.
                    drawRoundRect(
                        color = detailsStrokeColor,
                        cornerRadius = CornerRadius(DETAILS_ROUNDED_CORNER.dp.toPx()),
                        style = Stroke(
                            width = DETAILS_BORDER_WIDTH.dp.toPx(),
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(DETAILS_DASH_PATH_INTERVAL_VALUE, DETAILS_DASH_PATH_INTERVAL_VALUE),
                                DETAILS_DASH_PATH_PHASE,
                            ),
                        ),
                    )
                }
            }
            // Modifier order matters here. The outer 10 dp vertical padding sits outside the
            // border, drawBehind paints over the area left after it, and the inner 16 dp padding
            // keeps the details slots clear of the dashed line. Moving a padding across drawBehind
            // changes where the border is drawn.
            Box(
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = 0.dp,
                    vertical = DETAILS_VERTICAL_PADDING.dp,
                )
                    .drawBehind(drawBlock)
                    .padding(DETAILS_INNER_PADDING.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Places the two details slots one above the other with an 8 dp gap between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(DETAILS_VERTICAL_SPACING.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    detailsStartContent()
                    detailsEndContent()
                }
            }
        }
    }
}
