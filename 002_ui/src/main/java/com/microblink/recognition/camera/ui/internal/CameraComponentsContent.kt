/*
 * Keeps one CameraComponents call's arguments and its changed mask, so the call can run again
 * later against a Composer.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.microblink.recognition.core.SessionState

// Re-runs CameraComponents with the captured arguments when its scope recomposes.
internal class CameraComponentsContent(
    private val modifier: Modifier,
    private val sessionState: SessionState,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of the changed mask forces the body to run instead of being skipped; the incoming
        // force value is not used.
        CameraComponents(modifier, sessionState, enabled, onClick, composer, updateChangedFlags(changed or 1))
    }
}
