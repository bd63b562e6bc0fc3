package com.microblink.recognition.core

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.microblink.recognition.core.internal.ProductSearchServiceFactory
import com.microblink.recognition.core.internal.ProductSearchServiceImpl
import com.microblink.recognition.core.internal.GeoLocation
import com.microblink.recognition.stubs.FusedLocationStandIn
import com.microblink.recognition.stubs.RecognitionServerStandIn
import com.microblink.recognition.stubs.RecognizerStandIn
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UseCasesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * No replay: frames emitted before the use case subscribes are lost, so after() waits on
     * subscriptionCount.
     */
    private val source = MutableSharedFlow<SurfaceResults<BitmapSource>>()
    /**
     * One successful frame of the default 96 by 64 shelf picture, reused by every test.
     */
    private val picture = SurfaceResults.Success(BitmapSource { bitmap(shelfPicture()) })

    @After
    fun licenceRefusedAgain() {
        ProductSearchServiceFactory.service = ProductSearchServiceImpl.SDK_NOT_INITIALIZED
    }

    /** Collects [count] emissions of this flow while [frames] go into the source. */
    private fun <T> Flow<T>.after(count: Int, subscribers: Int, vararg frames: SurfaceResults<BitmapSource>) =
        runBlocking {
            // UNDISPATCHED makes the results collector subscribe before the wait below starts
            // checking the source's subscribers.
            withTimeout(20_000) {
                val results = async(start = CoroutineStart.UNDISPATCHED) { take(count).toList() }
                // Products use cases are checked with 2 subscribers here, detection with 1 while
                // on, so frames go in only when every expected subscription is in place.
                source.subscriptionCount.first { it >= subscribers }
                frames.forEach { source.emit(it) }
                results.await()
            }
        }

    private fun products(session: SessionState = SessionState.Idle, location: StateFlow<LocationState> = MutableStateFlow(LocationState.None)) =
        ProductsUseCase(
            app, source, events = Events.NONE,
            location = location, session = MutableStateFlow(session),
        )

    @Test
    fun eachCapturedImageGivesProductsResultsBehindTheLicenceCheck() {
        val failure = IllegalStateException("capture failed")

        // Three frames give three results in order: the picture fails with the licence message
        // because the search service is not initialized, None stays None, and a failure passes
        // through as is.
        val results = products().products.after(3, 2, picture, SurfaceResults.None, SurfaceResults.Failure(failure))

        assertEquals(BlinkRecognitionSdk.LICENSE_MESSAGE, (results[0] as RecognitionResults.Failure).throwable.message)
        assertEquals(RecognitionResults.None, results[1])
        assertEquals(RecognitionResults.Failure(failure), results[2])
    }

    /**
     * Idles the main looper on each poll so location callbacks run, until the state holds exactly
     * these coordinates.
     */
    private fun LocationUseCase.gives(latitude: Double, longitude: Double) = eventually {
        shadowOf(Looper.getMainLooper()).idle()
        location.value == LocationState.Found(GeoLocation(latitude, longitude))
    }

    @Test
    @Config(shadows = [FusedLocationStandIn::class])
    fun theSearchCarriesTheDevicesLocationAndTheSessionAndFindsProducts() {
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        device.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.815; longitude = 15.9819 })
        val location = LocationUseCase(app, events = Events.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        // No permission yet, so no location comes through.
        assertEquals(LocationState.None, location.location.value)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only after this call is the granted permission taken in and the device's fix reported.
        location.onLocationPermissionChange()
        location.gives(45.815, 15.9819)
        // A new fix replaces the last one; the search must use this latest position.
        device.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.8; longitude = 16.0 })
        location.gives(45.8, 16.0)

        val server = RecognitionServerStandIn()
        ProductSearchServiceFactory.service = ProductSearchServiceImpl(networkClient(app, server.engine), Events.NONE)
        val useCase = products(SessionState.Created(Session { id("session-5") }), location.location)

        val found = useCase.products.after(1, 2, picture).single() as RecognitionResults.Found

        assertEquals(3, found.data.products.size)
        assertEquals("session-5", found.data.session?.sessionId)
        val fields = server.searches.single().fields
        // The search form carries the latest fix as strings, 45.8 and 16.0.
        assertEquals(listOf("45.8", "16.0"), listOf(fields["location[lat]"], fields["location[long]"]))
        assertEquals("US", fields["country_code"])
        // The store detection has a distance above zero between the device and the store found.
        assertTrue(found.data.storeDetection!!.store!!.distance!! > 0)
        location.close()
    }

    private fun framesOf(session: String) = File(app.filesDir, "microblink/images/internal/$session")

    /**
     * Polls every 20 ms for up to 10 seconds; the timeout fails the test if the check never holds.
     */
    private fun eventually(check: () -> Boolean) = runBlocking {
        withTimeout(10_000) { while (!check()) delay(20) }
    }

    @Test
    fun capturedImagesAreSavedPerSessionAndDeletedWithIt() {
        val session = MutableStateFlow<SessionState>(SessionState.Idle)
        val useCase = ProductsUseCase(app, source, events = Events.NONE, location = MutableStateFlow(LocationState.None), session = session)
        // This capture runs while the session is Idle, so it has no session folder to go into.
        useCase.products.after(1, 2, picture)
        session.value = SessionState.Created(Session { id("session-3") })
        useCase.products.after(1, 2, picture)

        // Elvis binds tighter than >, so this waits until the folder has exactly one file and that
        // file is not empty; no file, several files or an empty file all read as 0.
        eventually { framesOf("session-3").listFiles()?.singleOrNull()?.length() ?: 0 > 0 }
        // Frames are saved one after another, so the one taken without a session would be there by now
        assertEquals(listOf("session-3"), File(app.filesDir, "microblink/images/internal").list()!!.toList())
        val frame = framesOf("session-3").listFiles()!!.single()
        assertTrue(frame.name.endsWith(".jpeg"))
        // 0xFF is the first byte of every JPEG file, so the saved frame is real JPEG data and not
        // the raw pixels.
        assertEquals(0xFF.toByte(), frame.readBytes()[0])

        // Destroying the session deletes its folder of saved frames.
        session.value = SessionState.Destroyed(Session { id("session-3") })
        eventually { !framesOf("session-3").exists() }
    }

    @Test
    fun detectionReportsWhatTheEngineFinds() {
        val blank = SurfaceResults.Success(BitmapSource { bitmap(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)) })
        val failure = IllegalStateException("no picture")
        val useCase = DetectionUseCase(source, events = Events.NONE, recognizer = RecognizerStandIn())

        val results = useCase.detection.after(3, 1, picture, blank, SurfaceResults.Failure(failure))

        val detection = (results[0] as RecognitionResults.Found).data.detections.single()
        // One detection covering both dark boxes: left and top 10 from the first box, right 85 and
        // bottom 54 from the second.
        assertEquals(listOf(10f, 10f, 85f, 54f), with(detection.toRect()) { listOf(left, top, right, bottom) })
        assertEquals(RecognitionResults.None, results[1])
        assertEquals(RecognitionResults.Failure(failure), results[2])
    }

    @Test
    fun withDetectionOffOrTheLicenceRefusedNothingIsDetected() {
        // With detection switched off in the settings block, a frame yields None even with a
        // working recognizer.
        val off = DetectionUseCase(source, events = Events.NONE, recognizer = RecognizerStandIn()) { detection = false }
        assertEquals(listOf(RecognitionResults.None), off.detection.after(1, 1, picture))

        val refused = DetectionUseCase(source, events = Events.NONE)
        // No recognizer is passed, so the licence is refused; this use case is checked with 2
        // source subscribers before the frame goes in.
        assertEquals(listOf(RecognitionResults.None), refused.detection.after(1, 2, picture))
    }
}
