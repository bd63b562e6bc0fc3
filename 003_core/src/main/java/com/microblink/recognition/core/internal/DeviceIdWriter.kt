package com.microblink.recognition.core.internal

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores [deviceId] under [DeviceStore.DEVICE_ID] in the preferences map.
 */
internal class DeviceIdWriter(
    private val deviceId: String,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Overwrites any device ID already stored under this key.
        preferences[DeviceStore.DEVICE_ID] = deviceId
    }
}
