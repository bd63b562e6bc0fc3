/*
 * Catch handler for the token preferences flow that reports every error to events. An IOException
 * is replaced by empty preferences, so collectors go on as if nothing were stored. Any other error
 * is rethrown to end the flow.
 */
package com.microblink.recognition.core.internal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

internal class TokenStoreCatchHandler(
    private val store: TokenStore,
) : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable): Unit = with(store) {
        events.throwable(FailureSupplier(cause))
        if (cause is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw cause
        }
    }
}
