/*
 * Exposes the device identity as a flow over a preferences DataStore, generating and persisting a
 * random id when none is stored. Each stored snapshot maps to a Device; uuid writes an id and
 * clear removes every key, so a later snapshot lacks an id and gets a fresh one.
 */
package com.microblink.recognition.core.internal

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.microblink.recognition.core.Android
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.UniqueId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class DeviceStore(
    private val deviceStore: DataStore<Preferences>,
    val events: Events = BlinkRecognitionSdk.events
) {
    @get:JvmName("device")
    val device: Flow<Device> = deviceStore.data.catch { throwable ->
        events.throwable { throwable }
        // A failed read is reported and replaced by empty preferences, so collection continues and
        // a new id is generated instead of the flow failing.
        emit(emptyPreferences())
    }
        .map { preferences ->
            preferences[DEVICE_ID] ?: createUuid()
        }.map { id ->
            Device(UniqueId(id), Android, Build.DEVICE, Build.MODEL)
        }

    // Generates a new device id and persists it before handing it out.
    private suspend fun createUuid(): String {
        return UniqueId().also { id ->
            uuid(id)
        }.value
    }

    /**
     * Returns the preferences as they stand after the write.
     */
    suspend fun uuid(uuid: UniqueId): Preferences = deviceStore.edit { preferences ->
        preferences[DEVICE_ID] = uuid.value
    }

    suspend fun clear() {
        deviceStore.edit { preferences ->
            preferences.clear()
        }
    }

    internal companion object {
        val DEVICE_ID = stringPreferencesKey("com.microblink.recognition.device.SECURE_ID")
    }
}
