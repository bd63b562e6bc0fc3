package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.random.Random

private const val TRACKING_BUBBLES_PER_TRACK = 40

@Composable
internal fun TrackingOverlay(
    state: TrackingState,
    containerSize: IntSize
) {
    if (state !is TrackingState.Found) {
        return
    }

    // Keyed by tracked-object index and kept across recompositions, so each object keeps its own
    // random bubbles while it stays tracked.
    val bubbles = remember { mutableMapOf<Long, RecognitionBubbles>() }

    state.trackedObjects.let { objects ->
        val indexes = objects.map(TrackedObject::index)

        // Remove old objects
        bubbles.keys.filter { !indexes.contains(it) }.forEach(bubbles::remove)

        objects.forEach { trackedObject ->
            val index = trackedObject.index
            val position = trackedObject.position

            if (bubbles.containsKey(index)) {
                val bubble = bubbles[index]!!
                // Only the position changes, so the bubble pattern moves with the object instead
                // of being regenerated.
                bubbles[index] = bubble.copy(rect = position)
            } else {
                bubbles[index] = RecognitionBubbles(
                    rect = position,
                    bubbles = (0 until TRACKING_BUBBLES_PER_TRACK).map {
                        // The offset coordinates and the third value all fall within 0 until 1.
                        Bubble(Offset(Random.nextFloat(), Random.nextFloat()), Random.nextFloat())
                    }
                )
            }
        }
    }

    // Only the size from the first composition is kept. While it is null nothing is drawn,
    // although the bubble map is already updated.
    val imageSize = remember { state.imageSize } ?: return

    // Ratio between the container height and the height of the image frame coming from the camera
    val scale = containerSize.height.toFloat() / imageSize.height
    // Width of the image frame once scaled to the container height
    val scaledImageWidth = imageSize.width.toFloat() / imageSize.height * containerSize.height
    // Horizontal offset that centers the scaled image frame in the container
    val offset = (scaledImageWidth - containerSize.width) / 2
    // Ratio between the scaled width and the width of the image frame
    val translate = scaledImageWidth / imageSize.width

    // Example: a 480x640 image in a 1080x1920 container gives scale 3, scaled width 1440, offset
    // 180 and translate 3, so x=100 maps to 120. Translate always equals scale.
    val transform = remember(translate, offset, scale) {
        { rect: RectF ->
            RectF(
                rect.left * translate - offset,
                rect.top * scale,
                rect.right * translate - offset,
                rect.bottom * scale
            )
        }
    }

    RecognitionOverlay(
        detections = bubbles.values.toList(),
        bubblesCount = TRACKING_BUBBLES_PER_TRACK,
        transform = transform
    )
}
