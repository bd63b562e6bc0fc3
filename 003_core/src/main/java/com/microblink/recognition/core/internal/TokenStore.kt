package com.microblink.recognition.core.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.SdkLicense
import com.microblink.recognition.core.internal.services.ApiToken
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

internal data class TokenStore(
	private val context: Context,
	private val tokenStore: DataStore<Preferences>,
	private val deviceStore: DeviceStore,
	private val license: SdkLicense,
	private val events: Events = BlinkRecognitionSdk.events()
) {
	/**
	 * lazy, so the client is only created on first use and can receive this store
	 */
	private val client: NetworkClient by lazy { NetworkClientFactory.create(store = this) }

	@get:JvmName("apiToken")
	internal val apiToken: Flow<ApiToken> = combine(
		deviceStore.device(),
		tokenStore.data.catch { error ->
			if (error is IOException) {
				events.throwable { error }
				emit(emptyPreferences())
			} else {
				throw error
			}
		}
	) { device, preferences ->
		ApiToken(
			device = device.id,
			accessToken = preferences[ACCESS_TOKEN],
			refreshToken = preferences[REFRESH_TOKEN]
		)
	}

	/**
	 * removes every key in this store, not only the two tokens
	 */
	suspend fun clear() {
		tokenStore.edit { preferences ->
			preferences.clear()
		}
	}

	companion object {

		private val ACCESS_TOKEN = stringPreferencesKey("com.microblink.recognition.secure.ACCESS_TOKEN")

		private val REFRESH_TOKEN = stringPreferencesKey("com.microblink.recognition.secure.REFRESH_TOKEN")
	}
}
