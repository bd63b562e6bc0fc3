package com.microblink.recognition.core.internal

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.tasks.await

/**
 * Producer body for location updates: sends the last known location, then live updates,
 * and removes the updates callback once the channel is closed.
 */
internal class LocationUpdatesProducer(
    private val context: Context,
    private val request: LocationRequest,
) {
    internal suspend fun ProducerScope<Location>.invoke() {
        // The application context keeps the client from holding a shorter-lived context.
        val client = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context.applicationContext)
        val callback = ChannelLocationCallback(this)
        // Send the last known location first, if there is one.
        val last = client.lastLocation.await()
        if (last != null) send(last)
        // await makes a failed registration throw here, before the producer suspends.
        client.requestLocationUpdates(request, callback, null).await()
        // Keeps the producer suspended until the channel closes, then unregisters the callback so
        // updates stop.
        awaitClose { client.removeLocationUpdates(callback) }
    }
}
