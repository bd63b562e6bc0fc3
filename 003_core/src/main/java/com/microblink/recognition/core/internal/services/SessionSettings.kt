/*
 * Mutable holder of the SDK version and platform. The defaults are BlinkRecognitionSdk.version and
 * Android, read when each instance is created.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.Android
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.SdkVersion

data class SessionSettings(
    var sdk: SdkVersion = BlinkRecognitionSdk.version,
    var platform: Platform = Android)
