/*
 * Edit block that writes the access and refresh tokens under the same keys that AccessTokenFetcher
 * reads back on its next call.
 */
package com.microblink.recognition.core.internal

import androidx.datastore.preferences.core.MutablePreferences

internal class TokenSaveEditor(
    private val accessToken: String,
    private val refreshToken: String,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[TokenStore.ACCESS_TOKEN] = accessToken
        preferences[TokenStore.REFRESH_TOKEN] = refreshToken
    }
}
