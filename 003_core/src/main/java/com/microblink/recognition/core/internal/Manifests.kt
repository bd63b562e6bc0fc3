@file:JvmName("Manifests")

package com.microblink.recognition.core.internal

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events

/**
 * Reads a value from the application's manifest meta-data, or returns null when it cannot be read.
 */
@JvmName("metaData")
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Context.metaData(
    name: String, events: Events = BlinkRecognitionSdk.events
): T? = runCatching {

    // Any lookup failure is reported to events and yields null.
    val info: ApplicationInfo =
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)

    // Null when there is no meta-data bundle or no such key; the unchecked cast means a wrong T
    // fails only at the caller.
    info.metaData?.get(name)

}.onFailure { throwable ->
    events.throwable { throwable }
}.getOrNull() as T?
