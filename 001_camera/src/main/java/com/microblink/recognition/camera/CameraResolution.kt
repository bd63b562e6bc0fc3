package com.microblink.recognition.camera

import android.util.Size

/**
 * The resolution that preview analysis and pictures aim for, as width by height of a portrait
 * picture.
 */
enum class CameraResolution(@get:JvmName("size") val size: Size) {
    RESOLUTION_1080P(Size(1080, 1920))
}
