package com.microblink.recognition.camera.ui.internal

internal object RecognitionCameraSdk {
    /**
     * Reads SecureFactory.instance on first access only, then reuses that value.
     */
    internal val secure: Secure by lazy {
        SecureFactory.instance
    }
}
