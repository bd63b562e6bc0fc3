/*
 * Decides from gyroscope readings whether the device is moving and publishes the answer as a
 * StateFlow. Construction registers a sensor listener. Each gyroscope event pushes x, y and z into
 * per-axis deques and averages each deque. The flow becomes true when any average exceeds
 * MOVEMENT_THRESHOLD in absolute value. close unregisters the listener, after which the flow keeps
 * its last value.
 */
package com.microblink.recognition.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tries to get device moving data from the gyroscope and determines if the device
 * is moving.
 */
internal class MovementDetector internal constructor(
    private val context: Context
): Movement() {

    private val _deviceMoving = MutableStateFlow(false)

    /**
     * With MAX_QUEUE_SIZE of 1, each deque holds only the newest reading, so its average equals
     * that reading.
     */
    private val rotationX = ArrayDeque<Float>()
    private val rotationY = ArrayDeque<Float>()
    private val rotationZ = ArrayDeque<Float>()

    private val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            val eventSensor = event?.sensor
            if (event != null && eventSensor != null) {
                val type = eventSensor.type
                if (type == Sensor.TYPE_GYROSCOPE) {
                    // A missing values array falls back to 0, which never counts as moving.
                    val averageX: Double = average(event.values?.get(INDEX_X) ?: DEFAULT_ROTATION_DETECTION, rotationX)
                    val averageY: Double = average(event.values?.get(INDEX_Y) ?: DEFAULT_ROTATION_DETECTION, rotationY)
                    val averageZ: Double = average(event.values?.get(INDEX_Z) ?: DEFAULT_ROTATION_DETECTION, rotationZ)

                    // Example: rates 0.1, -0.4 and 0.2 give abs(-0.4) = 0.4 > 0.3, so the flow
                    // becomes true.
                    _deviceMoving.value = isMoving(averageX) || isMoving(averageY) || isMoving(averageZ)
                }
            }
        }

        @Suppress("KDocMissingDocumentation")
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }

    private fun isMoving(acceleration: Double): Boolean = abs(acceleration) > MOVEMENT_THRESHOLD

    private fun average(
        newValue: Float,
        dequeue: ArrayDeque<Float>
    ): Double {
        // Evicting before adding keeps each deque at most MAX_QUEUE_SIZE long.
        if (dequeue.size == MAX_QUEUE_SIZE) {
            dequeue.removeFirst()
        }
        dequeue.add(newValue)
        return dequeue.average()
    }

    /**
     * Emits whether the device is currently moving.
     */
    override fun detection(): StateFlow<Boolean> = _deviceMoving


    /**
     * This runs after manager, gyroscope and listener are initialized. Without a gyroscope, no
     * events arrive and the flow stays false.
     */
    init {
        manager.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun close() {
        manager.unregisterListener(listener, gyroscope)
    }

    private companion object {

        @Suppress("KDocMissingDocumentation") const val INDEX_Z = 2
        @Suppress("KDocMissingDocumentation") const val INDEX_Y = 1
        @Suppress("KDocMissingDocumentation") const val INDEX_X = 0
        @Suppress("KDocMissingDocumentation") const val DEFAULT_ROTATION_DETECTION = 0f
        @Suppress("KDocMissingDocumentation") const val MAX_QUEUE_SIZE = 1
        @Suppress("KDocMissingDocumentation") const val MOVEMENT_THRESHOLD = 0.3f
    }

}
