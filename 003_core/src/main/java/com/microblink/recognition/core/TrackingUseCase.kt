/*
 * Loads the native library and launches a tracking coroutine in its own closeable scope at
 * construction. tracking exposes the internal mutable flow as read-only. pause and resume change
 * the atomic flag taken from settings, and pause also resets the recognizer.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.NativeLibraryLoader
import com.microblink.recognition.core.internal.Recognizer
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

public class TrackingUseCase @JvmOverloads constructor(
    internal val provider: PreviewProvider,
    private val coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(
        SupervisorJob() + Dispatchers.IO
    ),
    public val events: Events = BlinkRecognitionSdk.events,
    internal val recognizer: Recognizer = Recognizer.create(IMAGE_ID, events),
    internal val movement: Movement = Movement.NONE,
    settings: TrackingSettings.() -> Unit = {}
) : Closeable {

    // A default MutableSharedFlow has no replay, so a collector that subscribes late misses
    // earlier results.
    internal val _tracking: MutableSharedFlow<RecognitionResults<Tracks>> = MutableSharedFlow()

    @get:JvmName("settings")
    public val settings: TrackingSettings = TrackingSettings().apply(settings)

    // Delegates to the flag in settings, so pause, resume and the tracking setter all write to one
    // AtomicBoolean.
    internal val shouldPerformTracking: AtomicBoolean by this.settings::shouldPerformTracking

    @get:JvmName("tracking")
    public val tracking: SharedFlow<RecognitionResults<Tracks>> = _tracking

    init {
        NativeLibraryLoader.loadNativeLibrary()
        // Runs recognition on preview frames while tracking is enabled.
        coroutineScope.launch {
            TrackingCollectionLambda(this@TrackingUseCase)(this)
        }
    }

    public override fun close() {
        // A failure while closing the scope is reported instead of rethrown, so the recognizer is
        // still closed.
        try {
            coroutineScope.close()
        } catch (throwable: Throwable) {
            events.throwable { throwable }
        }
        recognizer.close()
    }

    /**
     * Pauses [TrackingUseCase].
     */
    public fun pause() {
        if (settings.tracking) {
            shouldPerformTracking.set(false)
        }
        recognizer.reset()
    }

    /**
     * Resumes [TrackingUseCase].
     */
    public fun resume() {
        // If the user switched tracking off, the flag is left unchanged, so resume does not turn
        // tracking back on.
        if (settings.tracking) {
            shouldPerformTracking.set(true)
        }
    }

    companion object {
        private const val IMAGE_ID = 500.0
    }
}
