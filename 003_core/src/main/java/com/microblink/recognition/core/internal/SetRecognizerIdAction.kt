/*
 * Settings action that writes the captured recognizer id into each settings object it receives.
 */
package com.microblink.recognition.core.internal

internal class SetRecognizerIdAction(private val recognizerId: Double) : (RecognizerSettings) -> Unit {
    override operator fun invoke(settings: RecognizerSettings) {
        settings.id = recognizerId
    }
}
