/*
 * Defines a private callback that does nothing and returns Unit.
 */
package com.microblink.recognition.camera.ui.internal

private val NoOpAction: () -> Unit = object : () -> Unit {
    override fun invoke() = Unit
}
