package com.microblink.recognition.camera

import android.content.Context
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.microblink.recognition.camera.internal.CameraState
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.Media
import com.microblink.recognition.core.Preview
import com.microblink.recognition.core.SurfaceResults
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The camera of the SDK's screen: [CameraView] binds it to CameraX, its preview frames arrive
 * through [preview] while [flow] is [CameraState.RESUMED], and its pictures through [capture].
 *
 * @param flow Whether preview frames are delivered.
 * @param cameraSettingsConfigurator Sets the [CameraSettings] this camera works with.
 */
class CameraUseCase @JvmOverloads constructor(
    flow: StateFlow<CameraState>,
    cameraSettingsConfigurator: (CameraSettings) -> Unit = {},
    internal val scope: CoroutineScope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Default),
    internal val events: Events = BlinkRecognitionSdk.events,
) : CameraProvider {

    internal val cameraState: StateFlow<CameraState> = flow

    private val configuration = Configuration(CameraSettings().apply(cameraSettingsConfigurator))

    internal val capturedShared = MutableSharedFlow<SurfaceResults<Media>>()

    internal val previewShared = MutableSharedFlow<SurfaceResults<Preview>>()

    /** Built after the configuration, whose resolution and callbacks it reads. */
    internal val capture = CameraCaptureFactory(this)()

    fun configuration(): Configuration = configuration

    override fun capture(): Flow<SurfaceResults<Media>> = capturedShared

    override fun preview(): Flow<SurfaceResults<Preview>> = previewShared

    /**
     * Without options, or without a file in them, the picture goes to a new file in the cache.
     */
    override fun takePicture(options: MediaOptions?) {
        val context = checkNotNull(configuration.context()) { "the camera settings have no context" }
        val file = options?.file() ?: File(context.cacheDir, "${System.currentTimeMillis()}.jpeg")
        capture.takePicture(file, ContextCompat.getMainExecutor(context))
    }

    /**
     * The settings this camera was configured with.
     */
    class Configuration internal constructor(private val settings: CameraSettings) {
        fun context(): Context? = settings.context
        fun regionOfInterest(): RectF = settings.regionOfInterest
        fun resolution(): CameraResolution = settings.resolution
        fun onCapture(): (Media) -> Unit = settings.onCapture
        fun onException(): (Throwable) -> Unit = settings.onException
    }
}
