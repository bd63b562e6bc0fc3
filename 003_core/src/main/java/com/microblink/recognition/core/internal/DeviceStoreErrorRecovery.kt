package com.microblink.recognition.core.internal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/** Reports [DeviceStore] read failures; I/O errors fall back to empty preferences, others are rethrown. */
internal class DeviceStoreErrorRecovery(
    private val store: DeviceStore,
) {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        // Reported before the type check, so non-I/O errors are logged and then rethrown.
        store.events.throwable { error }
        if (error !is IOException) throw error
        collector.emit(emptyPreferences())
    }
}
