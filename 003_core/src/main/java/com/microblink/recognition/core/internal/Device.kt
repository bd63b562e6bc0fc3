/*
 * Describes the current device by a unique id, with platform, name and model defaulting to Android
 * and Build values.
 */
package com.microblink.recognition.core.internal

import android.os.Build
import com.microblink.recognition.core.Android
import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.UniqueId

internal data class Device(
    val uuid: UniqueId,
    val platform: Platform = Android,
    val name: String = Build.DEVICE,
    val model: String = Build.MODEL,
)
