/*
 * Adapts Play services location callbacks to a coroutine producer: every location in a result is
 * handed to the wrapped ProducerScope through offerCatching, in list order.
 */
package com.microblink.recognition.core.internal

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

internal class ChannelLocationCallback(
    private val scope: ProducerScope<Location>
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {

        val locations = locationResult.locations

        locations.forEachByIndex {
            scope.offerCatching(it)
        }

    }

}
