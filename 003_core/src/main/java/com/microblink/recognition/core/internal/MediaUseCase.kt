/*
 * Connects incoming frame results and session state to media handling. On construction it starts
 * two collectors in scope. Each surface result goes to a capture lambda. Each Destroyed session
 * state triggers deletion of that session's frames. The collectors run as long as scope stays
 * active.
 */
package com.microblink.recognition.core.internal

import android.content.Context
import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.SessionState
import com.microblink.recognition.core.SurfaceResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class MediaUseCase internal constructor(
    context: Context,
    private val source: Flow<SurfaceResults<BitmapSource>>,
    private val events: Events,
    private val scope: CloseableCoroutineScope,
    internal val session: StateFlow<SessionState>,
    internal val sessionSettings: SessionSettings = SessionSettings(),
    private val mediaSettings: MediaSettings = MediaSettings(),
) {
    /**
     * The format is passed once at construction, so later assignments to mediaSettings.format do
     * not change this argument.
     */
    internal val fileManager = FileManager(context, mediaSettings.format)

    internal val internalCapture = MediaCapture(events)

    /**
     * Kotlin runs initialisers in declaration order, so fileManager and internalCapture are
     * already set when the collectors start.
     */
    init {
        observeFrameResults()
        observeSessionDestruction()
    }

    private fun observeFrameResults() {
        source
            .onEach { results -> CaptureSurfaceResultsSuspendLambda(this)(results) }
            .launchIn(scope)
    }

    private fun observeSessionDestruction() {
        // A StateFlow gives new collectors its current value, so a session that is already
        // Destroyed is handled at once. mapNotNull drops every other state.
        session
            .mapNotNull { state -> (state as? SessionState.Destroyed)?.session }
            .onEach { destroyed -> DeleteSessionFramesSuspendLambda(this)(destroyed) }
            .launchIn(scope)
    }

}
