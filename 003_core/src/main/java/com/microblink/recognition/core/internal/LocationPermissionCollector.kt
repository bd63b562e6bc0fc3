/*
 * Each call creates one LocationUpdateCollector and feeds it every permission value in order. That
 * collector starts or stops location updates on the given scope and context while the caller stays
 * suspended.
 */
package com.microblink.recognition.core.internal

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Collects [LocationClient.hasPermission] into a [LocationUpdateCollector]; never returns normally. */
internal class LocationPermissionCollector(
    private val client: LocationClient,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        client.hasPermission.collect(LocationUpdateCollector(scope, client, context))
    }
}
