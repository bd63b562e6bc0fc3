/*
 * Passed to a preferences edit, it empties the store, so AccessTokenFetcher finds no tokens
 * afterwards.
 */
package com.microblink.recognition.core.internal

import androidx.datastore.preferences.core.MutablePreferences

internal class PreferencesResetter : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}
