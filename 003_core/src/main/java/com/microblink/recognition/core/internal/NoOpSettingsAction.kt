/*
 * Settings action that accepts recognizer settings and changes nothing.
 */
package com.microblink.recognition.core.internal

internal object NoOpSettingsAction : (RecognizerSettings) -> Unit {

    override operator fun invoke(settings: RecognizerSettings) = Unit
}
