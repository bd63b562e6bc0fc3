/*
 * Immutable wrapper around a list of Detection values, compared and hashed by that list alone.
 * Outside callers obtain it only through the nested Builder, whose list starts empty, while code
 * in this module can derive a new instance with copy.
 */
package com.microblink.recognition.core

class Detections private constructor(@get:JvmName("detections") val detections: List<Detection>) {

    internal fun copy(detections: List<Detection>): Detections = Detections(detections)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Detections

        if (detections != other.detections) return false

        return true
    }

    override fun hashCode(): Int = detections.hashCode()

    override fun toString(): String = "Detections(detections=$detections)"

    class Builder {

        private var detections: List<Detection> = emptyList()

        fun detections(detections: List<Detection>) = apply {
            this.detections = detections
        }

        fun build(): Detections = Detections(detections)
    }
}
