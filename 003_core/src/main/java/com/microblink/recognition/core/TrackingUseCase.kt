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
    private val provider: PreviewProvider,
    private val coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(
        SupervisorJob() + Dispatchers.IO
    ),
    public val events: Events = BlinkRecognitionSdk.events(),
    private val recognizer: Recognizer = Recognizer.create(IMAGE_ID, events),
    private val movement: Movement = Movement.NONE,
    settings: TrackingSettings.() -> Unit = {}
) : Closeable {

    private val _tracking: MutableSharedFlow<RecognitionResults<Tracks>> = MutableSharedFlow()

    @get:JvmName("settings")
    public val settings: TrackingSettings = TrackingSettings().apply(settings)

    // Same AtomicBoolean instance as in settings, so toggling settings.tracking reaches the frame
    // collector directly.
    private val shouldPerformTracking: AtomicBoolean by settings::shouldPerformTracking

    @get:JvmName("tracking")
    public val tracking: SharedFlow<RecognitionResults<Tracks>> = _tracking

    init {
        NativeLibraryLoader.loadNativeLibrary()
        // Runs recognition on preview frames while tracking is enabled.
        coroutineScope.launch {
            provider()
                .collect { frame ->
                    if (shouldPerformTracking.get()) {
                        // MutableSharedFlow() has no buffer: emit waits until every current
                        // subscriber takes the result, so slow subscribers slow frame processing;
                        // with no subscribers the result is lost.
                        _tracking.emit(recognizer.detect(frame, events, movement))
                    }
                }
        }
    }

    public override fun close() {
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
        // When tracking is disabled in settings the flag is already false; reset runs either way.
        if (settings.tracking) {
            shouldPerformTracking.set(false)
        }
        recognizer.reset()
    }

    /**
     * Resumes [TrackingUseCase].
     */
    public fun resume() {
        // Resume never re-enables tracking that settings turned off.
        if (settings.tracking) {
            shouldPerformTracking.set(true)
        }
    }

    companion object {
        private const val IMAGE_ID = 500.0
    }
}
