/*
 * Exposes a tracking switch and copies every assignment to it into an atomic flag that the use
 * case reads.
 */
package com.microblink.recognition.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

public class TrackingSettings {

    /**
     * Whether frames are tracked; every change is mirrored into [shouldPerformTracking].
     */
    @get:JvmName("tracking")
    @set:JvmName("tracking")
    public var tracking: Boolean by Delegates.observable(true) { _, _, _ ->
        shouldPerformTracking.set(tracking)
    }

    /**
     * Starts equal to tracking, which is true, because the observer runs only on later
     * assignments.
     */
    internal val shouldPerformTracking: AtomicBoolean = AtomicBoolean(tracking)

    override fun toString(): String =
        "TrackingSettings(shouldPerformTracking=$shouldPerformTracking)"
}
