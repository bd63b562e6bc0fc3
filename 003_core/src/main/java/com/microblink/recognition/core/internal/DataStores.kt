/*
 * Declares preferences DataStores for device and token data, each backed by its own named file.
 */
@file:JvmName("DataStores")

package com.microblink.recognition.core.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate keeps a single instance for each file name.
 */
internal val Context.deviceDataStore: DataStore<Preferences> by preferencesDataStore(name = "devices")

internal val Context.tokensDataStore: DataStore<Preferences> by preferencesDataStore(name = "tokens")
