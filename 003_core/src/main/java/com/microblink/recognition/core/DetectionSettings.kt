/*
 * Keeps a public detection switch, defaulting to true, mirrored into an AtomicBoolean that
 * internal code reads; every assignment to detection updates the atomic flag.
 */
package com.microblink.recognition.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

class DetectionSettings {
    @get:JvmName("detection")
    @set:JvmName("detection")
    var detection: Boolean by Delegates.observable(true) { _, _, _ ->
        shouldPerformDetection.set(detection)
    }

    internal val shouldPerformDetection: AtomicBoolean = AtomicBoolean(detection)

    override fun toString(): String =
        "DetectionSettings(shouldPerformDetection=$shouldPerformDetection)"
}
