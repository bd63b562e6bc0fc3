/*
 * Keeps the pan and zoom of a view as three float Animatables, so gestures can move them instantly
 * while gesture ends and programmatic pans animate them. onGesture snaps the values by adding the
 * pan change and multiplying the zoom. onGestureEnd then animates them back inside limits derived
 * from size, which the caller must set before any panning can survive.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PanZoomState {

    internal val animatablePanX = Animatable(PAN_DEFAULT.x)
    internal val animatablePanY = Animatable(PAN_DEFAULT.y)
    internal val animatableZoom = Animatable(ZOOM_DEFAULT)
        .apply {
            // These bounds of 0.5 to 2 clamp the snapped gesture zoom, and the tighter range of 1
            // to 1.5 is applied only once a gesture ends.
            updateBounds(
                ZOOM_MIN,
                ZOOM_MAX,
            )
        }
    /**
     * While size stays zero, the pan limits below are zero, so every gesture end animates the pan
     * back to the origin.
     */
    var size: IntSize = IntSize.Zero

    val pan: Offset
        get() = Offset(animatablePanX.value, animatablePanY.value)

    val zoom: Float
        get() = animatableZoom.value

    val isZoomed: Boolean
        get() = zoom > ZOOM_DEFAULT

    private suspend fun resetToValidBounds() {
        val zoom = this@PanZoomState.zoom.coerceIn(ZOOM_DEFAULT, ZOOM_MID)
        // Pan may reach half of the extra width that the zoom adds. For example, width 1000 at
        // zoom 1.5 allows -250 to 250, and at zoom 1 the pan returns to 0.
        val newPanX =
            pan.x.coerceIn(
                minimumValue = -(size.width * (zoom - 1F) / 2F),
                maximumValue = size.width * (zoom - 1F) / 2F
            )
        val newPanY =
            pan.y.coerceIn(
                minimumValue = -(size.height * (zoom - 1F) / 2F),
                maximumValue = size.height * (zoom - 1F) / 2F
            )
        val newPan = Offset(newPanX, newPanY)
        resetWithAnimation(
            pan = newPan,
            zoom = zoom,
        )
    }

    suspend fun panToWithZoom(offset: Offset) {
        resetWithAnimation(offset, ZOOM_MID)
    }

    suspend fun panToWithZoomDefault() {
        resetWithAnimation(PAN_DEFAULT, ZOOM_DEFAULT)
    }

    /**
     * coroutineScope waits for all three animations, so the caller resumes only after pan and zoom
     * have settled.
     */
    private suspend fun resetWithAnimation(pan: Offset, zoom: Float) = coroutineScope {
        launch { animatablePanX.animateToWithCheck(pan.x) }
        launch { animatablePanY.animateToWithCheck(pan.y) }
        launch { animatableZoom.animateToWithCheck(zoom) }
    }

    private suspend fun updateState(panChange: Offset, zoomChange: Float) {
        coroutineScope {
            launch { animatablePanX.snapTo(pan.x + panChange.x) }
            launch { animatablePanY.snapTo(pan.y + panChange.y) }
            // Zoom multiplies rather than adds, so a pinch factor of 1.2 at zoom 1.5 gives 1.8,
            // and the bounds keep it at most 2.
            launch { animatableZoom.snapTo(zoom * zoomChange) }
        }
    }

    suspend fun onGesture(pan: Offset, zoom: Float) {
        updateState(pan, zoom)
    }

    suspend fun onGestureEnd() {
        resetToValidBounds()
    }

    private companion object {
        @Deprecated("Public visibility for testing")
        const val ZOOM_DEFAULT = 1F

        @Deprecated("Public visibility for testing")
        const val ZOOM_MIN = 0.5F

        @Deprecated("Public visibility for testing")
        const val ZOOM_MID = 1.5F

        @Deprecated("Public visibility for testing")
        const val ZOOM_MAX = 2F

        private val PAN_DEFAULT = Offset.Zero
    }
}

internal suspend fun Animatable<Float, *>.animateToWithCheck(newValue: Float) {
    // animateTo interrupts any animation already running on this Animatable, so an equal target
    // leaves a running animation alone.
    if (this.value != newValue) {
        animateTo(newValue)
    }
}
