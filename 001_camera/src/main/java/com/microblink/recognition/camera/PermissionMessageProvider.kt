package com.microblink.recognition.camera

/**
 * Provides the message for when the required permissions are not granted.
 */
internal object PermissionMessageProvider: () -> String {

    /**
     * Message is rebuilt from CameraView.permissions on each call.
     */
    override fun invoke(): String {
        return "permissions not granted ${CameraView.permissions}"
    }
}
