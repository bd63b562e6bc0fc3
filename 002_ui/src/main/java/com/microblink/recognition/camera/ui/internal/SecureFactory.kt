/*
 * Creates a new Secure on each call from the SDK's environment and events, read at call time.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.BlinkRecognitionSdk

internal object SecureFactory : () -> Secure {

    override fun invoke(): Secure {
        return Secure.create(
            BlinkRecognitionSdk.environment, BlinkRecognitionSdk.events
        )
    }
}
