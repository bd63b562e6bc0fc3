/*
 * Keeps API tokens in a preferences DataStore and exposes them as a Flow of ApiToken. apiToken
 * combines the device flow with the stored preferences, routing read errors to
 * TokenStoreCatchHandler, and AccessTokenFetcher turns each pair of latest values into a token;
 * combine is cold, so nothing is read until the flow is collected. clear empties all stored
 * preferences at once.
 */
package com.microblink.recognition.core.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.SdkLicense
import com.microblink.recognition.core.internal.services.ApiToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

internal data class TokenStore(
	private val context: Context,
	internal val tokenStore: DataStore<Preferences>,
	private val deviceStore: DeviceStore,
	internal val license: SdkLicense,
	internal val events: Events = BlinkRecognitionSdk.events
) {
	/**
	 * Lazy, so the factory receives a fully constructed store and runs only on first access.
	 */
	internal val client: NetworkClient by lazy { NetworkClientFactory(this)() }

	/**
	 * the stored tokens, or else a pair obtained by registering this device with the license
	 */
	@get:JvmName("apiToken")
	internal val apiToken: Flow<ApiToken> = combine(
		deviceStore.device,
		tokenStore.data.catch(TokenStoreCatchHandler(this)),
		AccessTokenFetcher(this)
	)

	suspend fun clear() {
		tokenStore.edit { preferences ->
			preferences.clear()
		}
	}

	companion object {

		internal val ACCESS_TOKEN = stringPreferencesKey("com.microblink.recognition.secure.ACCESS_TOKEN")

		internal val REFRESH_TOKEN = stringPreferencesKey("com.microblink.recognition.secure.REFRESH_TOKEN")
	}
}
