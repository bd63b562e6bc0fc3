package com.microblink.recognition.camera

import android.Manifest
import android.app.Application
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.microblink.recognition.camera.internal.CameraState
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.Media
import com.microblink.recognition.core.Preview
import com.microblink.recognition.core.SurfaceResults
import com.microblink.recognition.core.shelfPicture
import com.microblink.recognition.stubs.CameraStandIn
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraUseCaseTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val camera = CameraStandIn(shelfPicture())
    /**
     * Shared by every use case in a test, so setting it to PAUSED stops frames for the use case
     * already started.
     */
    private val state = MutableStateFlow(CameraState.RESUMED)
    private val reported = mutableListOf<Throwable>()
    /**
     * Records every reported throwable, so tests can count events.
     */
    private val events = object : Events() {
        override fun throwable(throwable: () -> Throwable) { reported += throwable() }
    }
    private val owner = object : LifecycleOwner {
        // Already RESUMED, so bindToLifecycle can start the camera at once; createUnsafe skips the
        // main-thread check.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Always sets the app context first, because takePicture fails its checkNotNull without one.
     */
    private fun useCase(settings: (CameraSettings) -> Unit = {}) =
        CameraUseCase(state, { it.context(app); settings(it) }, events = events)

    /** Runs the main looper, where CameraX answers, until [done] holds. */
    private fun <T> eventually(done: () -> T?): T? {
        // Up to 500 tries of about 10 ms each, so a wait gives up after roughly five seconds and
        // returns null.
        repeat(500) {
            // CameraX delivers its provider and save callbacks on the main executor, which only
            // runs when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /**
     * UNDISPATCHED starts collecting before the call returns; the shared flows keep no replay, so
     * an emission before that would be lost.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> Flow<T>.nextAsync(): Deferred<T> =
        GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { first() }

    private fun started(useCase: CameraUseCase): CameraView {
        camera.install(app)
        // Without this grant, startCamera logs the permission message and returns without binding.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val view = CameraView(app)
        view.startCamera(owner, useCase)
        val provider = ProcessCameraProvider.getInstance(app)
        // Waits until the provider is ready and has bound the analysis that startCamera created.
        assertNotNull(eventually { view.analysis?.takeIf { provider.isDone && provider.get().isBound(it) } })
        return view
    }

    @Test
    fun theCameraViewBindsOnceAndEachResumedFrameReachesThePreview() {
        val useCase = useCase()
        val view = started(useCase)
        val analysis = view.analysis!!
        assertEquals(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888, analysis.outputImageFormat)
        assertEquals(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST, analysis.backpressureStrategy)
        assertTrue(ProcessCameraProvider.getInstance(app).get().isBound(useCase.capture.imageCapture))
        // A second call with the same use case must leave the existing analysis in place.
        view.startCamera(owner, useCase)
        assertSame(analysis, view.analysis)

        val next = useCase.preview().nextAsync()
        // The frame's rotation of 90 must come through unchanged in the preview.
        val frame = camera.showFrame(analysis, rotation = 90)
        val preview = (runBlocking { next.await() } as SurfaceResults.Success<Preview>).data
        // For a 96 by 64 frame in RGBA_8888, each row holds 96 × 4 = 384 bytes.
        assertEquals(listOf(96, 64, 90, 96 * 4), listOf(preview.width, preview.height, preview.rotation, preview.rowStride))
        // The copied first plane holds all rows: 96 × 64 × 4 = 24,576 bytes.
        assertEquals(96 * 64 * 4, preview.source.bytes.size)
        // Each frame must be closed, or CameraX sends no further frames to the analysis.
        assertTrue(eventually { frame.closed.takeIf { it } } == true)

        state.value = CameraState.PAUSED
        val dropped = useCase.preview().nextAsync()
        val paused = camera.showFrame(analysis)
        // While paused, the frame is still closed but nothing is emitted.
        assertTrue(eventually { paused.closed.takeIf { it } } == true)
        // The collector gets nothing within 300 ms, so the await yields null.
        assertNull(runBlocking { withTimeoutOrNull(300) { dropped.await() } })
    }

    @Test
    fun aFrameThatFailsToConvertGivesAFailureAndAnEvent() {
        val useCase = useCase()
        // A frame with no planes makes toPreview's planes[0] throw.
        val broken = object : ImageProxy by camera.frame() {
            override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        }
        val next = useCase.preview().nextAsync()

        // Called directly, so no camera needs to be bound for this test.
        PreviewFrameAnalyzer(useCase).analyze(broken)

        assertTrue(runBlocking { next.await() } is SurfaceResults.Failure)
        assertEquals(1, reported.size)
    }

    @Test
    fun takingAPictureWritesItsFileAndEmitsItsMedia() {
        val seen = mutableListOf<Media>()
        val useCase = useCase { it.onCapture { media -> seen += media } }
        started(useCase)
        // The pictures folder does not exist yet, so the capture has to create it.
        val file = File(app.filesDir, "pictures/shelf.jpeg")
        val next = useCase.capture().nextAsync()

        useCase.takePicture(MediaOptions { file(file) })
        assertTrue(eventually { camera.takePicture(useCase.capture.imageCapture).takeIf { it } } == true)

        val media = (eventually { next.takeIf { it.isCompleted } }!!.getCompleted() as SurfaceResults.Success).data
        assertEquals(file.absolutePath, media.uri?.path)
        assertEquals(listOf(media), seen)
        // The saved picture decodes with the same width of 96 that the frames have.
        assertEquals(96, file.inputStream().use { BitmapFactory.decodeStream(it) }.width)
    }

    @Test
    fun aFailingOnCaptureOrACaptureErrorGivesAFailure() {
        val handled = mutableListOf<Throwable>()
        val useCase = useCase {
            // The thrown exception must still reach onException and end as a Failure.
            it.onCapture { throw IllegalStateException("the app refused it") }
            it.onException { error -> handled += error }
        }
        started(useCase)
        val refused = useCase.capture().nextAsync()
        useCase.takePicture(MediaOptions { file(File(app.filesDir, "refused.jpeg")) })
        eventually { camera.takePicture(useCase.capture.imageCapture).takeIf { it } }
        assertTrue(eventually { refused.takeIf { it.isCompleted } }!!.getCompleted() is SurfaceResults.Failure)
        assertEquals("the app refused it", handled.single().message)

        // Never started, so its ImageCapture is not bound to any camera.
        val unbound = useCase()
        val failed = unbound.capture().nextAsync()
        unbound.takePicture(MediaOptions { file(File(app.filesDir, "unbound.jpeg")) })
        assertTrue(eventually { failed.takeIf { it.isCompleted } }!!.getCompleted() is SurfaceResults.Failure)
        // Only the unbound capture's error reaches the events; the refused onCapture goes to
        // onException alone.
        assertEquals(1, reported.size)
        // A failed capture leaves no file behind.
        assertFalse(File(app.filesDir, "unbound.jpeg").exists())
    }
}
