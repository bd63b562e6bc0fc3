/*
 * Loads the native library on construction, then starts a DetectionCollectJob inside its own
 * coroutine scope, handing it the source and this instance. Through that instance the job can
 * reach the recognizer, the detection flow and the settings flag. Settings come from a lambda
 * applied to a fresh DetectionSettings, and close shuts the scope before releasing the recognizer.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.NativeLibraryLoader
import com.microblink.recognition.core.internal.Recognizer
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class DetectionUseCase @JvmOverloads constructor(
    source: Flow<SurfaceResults<BitmapSource>>,
    private val coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(
        SupervisorJob() + Dispatchers.IO
    ),
    val events: Events = BlinkRecognitionSdk.events,
    internal val recognizer: Recognizer = Recognizer.create(
        IMAGE_ID,
        events
    ),
    settings: DetectionSettings.() -> Unit = {}
) : Closeable {

    companion object {
        private const val IMAGE_ID = 500.0
    }

    // Created with no replay, so collectors that subscribe late miss earlier results.
    internal val _detection = MutableSharedFlow<RecognitionResults<Detections>>()
    @get:JvmName("detection")
    val detection: SharedFlow<RecognitionResults<Detections>> = _detection

    @get:JvmName("settings")
    val settings: DetectionSettings = DetectionSettings().apply(settings)

    // Reads the flag straight from the settings instance
    internal val shouldPerformDetection: AtomicBoolean by this.settings::shouldPerformDetection

    init {
        // This runs before collection starts, so no frame is fed before the library is loaded.
        NativeLibraryLoader.loadNativeLibrary()
        coroutineScope.launch {
            DetectionCollectJob(source, this@DetectionUseCase)(this)
        }
    }

    // Scope failures are reported to events instead of thrown, so the recognizer is closed even
    // when closing the scope fails.
    override fun close() {
        runCatching {
            coroutineScope.close()
        }.onFailure {
            events.throwable(ErrorThrowableLambda(it))
        }
        recognizer.close()
    }
}
