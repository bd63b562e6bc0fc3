package com.microblink.recognition.core

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.microblink.recognition.stubs.RecognizerStandIn
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveUseCasesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * No replay: a frame emitted while nobody collects is lost, which is why next waits for a
     * subscriber.
     */
    private val frames = MutableSharedFlow<SurfaceResults<Preview>>()
    private val provider = object : PreviewProvider {
        override fun preview() = frames
    }

    /** A preview frame of the shelf picture, as the camera's analysis delivers it. */
    private fun frame(rotation: Int): SurfaceResults<Preview> {
        val picture = shelfPicture()
        val bytes = ByteBuffer.allocate(picture.byteCount).also { picture.copyPixelsToBuffer(it) }.array()
        // Copies the ARGB_8888 pixels; the row stride is width times 4 bytes, 384 for the default
        // 96-pixel-wide picture.
        return SurfaceResults.Success(Preview(ByteSource(bytes), picture.height, picture.width, rotation, picture.width * 4))
    }

    private fun TrackingUseCase.next(frame: SurfaceResults<Preview>): RecognitionResults<Tracks> = runBlocking {
        withTimeout(10_000) {
            // UNDISPATCHED starts collecting at once on this thread up to its first suspension, so
            // the subscription exists before the emit below.
            val result = async(start = CoroutineStart.UNDISPATCHED) { tracking.first() }
            frames.subscriptionCount.first { it >= 1 }
            frames.emit(frame)
            result.await()
        }
    }

    private val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)

    /**
     * Sends one reading with this rate on the first axis and zero on the others to all registered
     * listeners.
     */
    private fun turnDevice(radiansPerSecond: Float) {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(floatArrayOf(radiansPerSecond, 0f, 0f)).build()
        )
    }

    @Test
    fun previewFramesAreTrackedUntilPausedOrTheDeviceMoves() {
        // The gyroscope is registered before the detector and the use case are created.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(gyroscope)
        val engine = RecognizerStandIn()
        val movement = MovementDetector(app)
        val useCase = TrackingUseCase(provider, events = Events.NONE, recognizer = engine, movement = movement)

        val upright = (useCase.next(frame(0)) as RecognitionResults.Found).data
        // The 96 by 64 picture stays 96 by 64 upright; rotation 90 swaps it to 64 by 96.
        assertEquals(Size(96, 64), upright.imageDimens)
        val turned = (useCase.next(frame(90)) as RecognitionResults.Found).data
        assertEquals(Size(64, 96), turned.imageDimens)
        // The single track's box is given in the turned frame's 64 by 96 coordinates.
        assertEquals(listOf(10f, 10f, 54f, 85f), with(turned.tracks.single().toRect()) { listOf(left, top, right, bottom) })

        // While paused a frame gives None; after resume the same frame is tracked again.
        useCase.pause()
        assertEquals(RecognitionResults.None, useCase.next(frame(0)))
        useCase.resume()
        assertTrue(useCase.next(frame(0)) is RecognitionResults.Found)

        val resetsBefore = engine.resets
        // 0.5 rad/s counts as movement, and the later 0.1 rad/s clears it.
        turnDevice(0.5f)
        assertTrue(movement.detection().value)
        // The tracking loop takes the movement in and resets the engine before the next frame.
        runBlocking { withTimeout(10_000) { while (engine.resets == resetsBefore) delay(10) } }
        // The frame after the reset yields nothing.
        assertEquals(RecognitionResults.None, useCase.next(frame(0)))
        turnDevice(0.1f)
        assertFalse(movement.detection().value)
        movement.close()
    }

    @Test
    fun withTheLicenceRefusedNothingIsTracked() {
        // No recognizer is passed, so the default one runs with the licence refused and yields
        // None.
        val useCase = TrackingUseCase(provider, events = Events.NONE)
        assertEquals(RecognitionResults.None, useCase.next(frame(0)))
    }
}
