package com.microblink.recognition.core.internal

import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each emission of [LocationClient.hasPermission]. On grant, collects
 * [requestLocationUpdates] into the client; on denial, emits `null`
 * to [LocationClient._location]. Failures are reported through the client's events.
 */
internal class LocationUpdateCollector(
    scope: CoroutineScope,
    private val client: LocationClient,
    private val context: Context,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = handlePermission(value)

    internal suspend fun handlePermission(granted: Boolean) {
        // Denial emits null into the location flow instead of requesting updates.
        if (!granted) {
            client._location.emit(null)
            return
        }
        // runCatching catches every Throwable, cancellation included, and reports it through
        // events instead of rethrowing.
        runCatching {
            // Balanced-power priority with a 1000 ms update interval.
            val request =
                LocationRequest
                    .Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, LOCATION_REQUEST_INTERVAL_MILLIS)
                    .build()
            // collect suspends until the update flow ends.
            context.requestLocationUpdates(request).collect(LocationFlowForwarder(client))
        }.onFailure { e -> client.events.throwable { e } }
    }
}
