/*
 * Draws the captured camera frame on black and overlays discovery results chosen by the decorator
 * state: random bubbles over detected objects while loading, tappable pulsating annotations over
 * products once found, or the bare frame when nothing was found. The loading and found branches
 * map image-space rectangles to screen space with a scale that fits the image width to the
 * container width. In the found branch, a selected product's distance from the image center
 * becomes the pan/zoom offset, and both a background tap and a product click call beforeSelect
 * before their own callback.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import kotlin.random.Random

@Composable
internal fun DiscoveryDecorator(
    modifier: Modifier,
    bottomPadding: Dp,
    containerSize: IntSize,
    state: DiscoveryDecoratorState,
    onProductSelected: (Product) -> Unit,
    onTap: () -> Unit,
    beforeSelect: () -> Unit
) {
    Box(modifier = modifier
        .fillMaxSize()) {
        // A state other than the three handled here leaves the full-size box empty.
        when (state) {
            is DiscoveryDecoratorState.LoadingResults -> DiscoveryDecoratorLoadingResults(
                state,
                containerSize
            )

            is DiscoveryDecoratorState.FoundResults -> DiscoveryDecoratorFoundResults(
                state,
                containerSize,
                bottomPadding,
                onProductSelected,
                onTap,
                beforeSelect
            )

            is DiscoveryDecoratorState.NoResultsFound -> DiscoveryDecoratorNoResultsFound(state)

            else -> {}
        }
    }
}

@Composable
private fun DiscoveryDecoratorLoadingResults(
    results: DiscoveryDecoratorState.LoadingResults,
    containerSize: IntSize
) {
    // With no image, nothing is drawn for this state.
    results.image?.let { image ->
        Box(Modifier
            .fillMaxSize()
            .background(Color.Black)) {
            CapturedFrame(image)

            // Each detected object gets DETECTION_BUBBLES_COUNT bubbles whose offset components
            // and third value each come from Random.nextFloat, so they lie in the range zero to
            // just under one.
            val bubbles = results.detectedObjects.map {
                RecognitionBubbles(it.position, (0..<DETECTION_BUBBLES_COUNT).map {
                    Bubble(Offset(Random.nextFloat(), Random.nextFloat()), Random.nextFloat())
                })
            }

            // Only the container width is passed, so the frame is fitted by width and its height
            // follows the image aspect ratio.
            val scaleFactor = calculateScaleFactor(
                Size(image.width.toFloat(), image.height.toFloat()),
                containerSize.width.toFloat()
            )

            // The transform is remembered per scale pair, so the overlay receives the same lambda
            // until the scale changes.
            RecognitionOverlay(
                detections = bubbles,
                bubblesCount = DETECTION_BUBBLES_COUNT,
                transform = remember(scaleFactor.scaleX, scaleFactor.scaleY) {
                    // Maps a detected object's frame from image to screen coordinates
                    { rect: RectF ->
                        RectF(
                            rect.left * scaleFactor.scaleX,
                            rect.top * scaleFactor.scaleY,
                            rect.right * scaleFactor.scaleX,
                            rect.bottom * scaleFactor.scaleY
                        )
                    }
                }
            )
        }
    }
}

@Composable
private fun DiscoveryDecoratorFoundResults(
    results: DiscoveryDecoratorState.FoundResults,
    containerSize: IntSize,
    bottomPadding: Dp,
    onProductSelected: (Product) -> Unit,
    onTap: () -> Unit,
    beforeSelect: () -> Unit
) {
    val image = results.image
    if (image != null) {
        val imageSize = Size(image.width.toFloat(), image.height.toFloat())
        val scaleFactor = calculateScaleFactor(
            imageSize,
            containerSize.width.toFloat()
        )

        val selectedProduct = results.selectedProduct
        // Offset moves the selected product's center to the image center in screen units, e.g.
        // image 1000x2000, center (300, 500), scale 0.5 gives (100, 250); it is null when nothing
        // is selected.
        val offset: Offset? = selectedProduct?.let {
            val productCenter = selectedProduct.position.center()

            Offset(
                x = (imageSize.center.x - productCenter.x) * scaleFactor.scaleX,
                y = (imageSize.center.y - productCenter.y) * scaleFactor.scaleY
            )
        }

        Box(
            modifier = Modifier
                .background(Color.Black)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomPadding)
                .panZoom(
                    offset,
                    remember(beforeSelect, onTap) {
                        {
                            // beforeSelect always runs ahead of onTap, matching the order used
                            // when a product annotation is clicked.
                            beforeSelect()
                            onTap()
                        }
                    }
                )
        ) {
            CapturedFrame(image)

            results.products.forEach { product ->
                val productFrame = product.position
                // Each product's image-space frame is scaled and converted to dp for placement,
                // and it is marked selected when it equals the state's selectedProduct.
                PulsatingAnnotation(
                    count = product.promotionCount,
                    offsetX = with(LocalDensity.current) { (productFrame.topLeft.x * scaleFactor.scaleX).toDp() },
                    offsetY = with(LocalDensity.current) { (productFrame.topLeft.y * scaleFactor.scaleY).toDp() },
                    containerSize = DpSize(
                        width = with(LocalDensity.current) { (productFrame.width * scaleFactor.scaleX).toDp() },
                        height = with(LocalDensity.current) { (productFrame.height * scaleFactor.scaleY).toDp() }
                    ),
                    isSelected = results.selectedProduct == product,
                    onClick = {
                        beforeSelect()
                        onProductSelected(product)
                    }
                )
            }
        }
    }
}

/**
 * Shows only the captured frame on black, with no overlay, when an image is present.
 */
@Composable
internal fun DiscoveryDecoratorNoResultsFound(found: DiscoveryDecoratorState.NoResultsFound) {
    found.image?.let { image ->
        Box(Modifier
            .fillMaxSize()
            .background(Color.Black)) {
            CapturedFrame(image)
        }
    }
}

/**
 * Worked example: image 1000x2000 with frameWidth 500 gives aspect 0.5, fitted height 1000, and
 * both scales 0.5; scaleY always works out to frameWidth / width, so scaling is uniform.
 */
private fun calculateScaleFactor(imageSize: Size, frameWidth: Float): ScaleFactor {
    val aspectRatio = imageSize.width / imageSize.height
    val fittedFrameHeight = frameWidth / aspectRatio
    return ScaleFactor(
        scaleX = frameWidth / imageSize.width,
        scaleY = fittedFrameHeight / imageSize.height
    )
}

/**
 * Used both to build each detection's bubble list and as the bubblesCount passed to the overlay,
 * so the two stay in step.
 */
private const val DETECTION_BUBBLES_COUNT = 40
