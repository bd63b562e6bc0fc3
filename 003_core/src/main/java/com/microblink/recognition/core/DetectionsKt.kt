/*
 * Applies the given lambda to a fresh Builder, then returns its Detections.
 */
@file:JvmName("DetectionsKt")

package com.microblink.recognition.core

fun Detections(initializer: Detections.Builder.() -> Unit): Detections {
    val builder = Detections.Builder()
    builder.initializer()
    return builder.build()
}
