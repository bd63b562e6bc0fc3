/*
 * Java callers see this top-level builder DSL in class UiOptionsKt.
 */
@file:JvmName("UiOptionsKt")

package com.microblink.recognition.camera.ui

fun UiOptions(initializer: UiOptions.Builder.() -> Unit): UiOptions {
    val builder = UiOptions.Builder()
    builder.initializer()
    return builder.build()
}
