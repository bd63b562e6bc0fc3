/*
 * Holds every argument of a CameraOverlay call, including both callbacks, so the same overlay can
 * be drawn again on recomposition.
 */
package com.microblink.recognition.camera.ui.internal

import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.microblink.recognition.core.SessionState

// Re-runs CameraOverlay with the captured arguments when its scope recomposes.
internal class CameraOverlayContent(
    private val trackingState: TrackingState,
    private val overlayRect: RectF,
    private val sessionState: SessionState,
    private val active: Boolean,
    private val onReportTap: () -> Unit,
    private val onUnpause: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The force parameter is ignored; forcing comes from the changed mask instead.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The arguments are passed in their declared order, with the composer and the forced mask
        // last, as CameraOverlay expects.
        CameraOverlay(
            trackingState,
            overlayRect,
            sessionState,
            active,
            onReportTap,
            onUnpause,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
