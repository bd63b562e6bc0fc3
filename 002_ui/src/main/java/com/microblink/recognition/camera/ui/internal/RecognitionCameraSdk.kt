package com.microblink.recognition.camera.ui.internal

internal object RecognitionCameraSdk {
    /**
     * Calls SecureFactory on first access only, then reuses that value.
     */
    internal val secure: Secure by lazy {
        SecureFactory()
    }
}
