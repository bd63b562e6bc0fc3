/*
 * Turns fused location updates into a cold Flow. The builder overload creates a balanced-power
 * request at a one-second interval and lets the caller adjust it. It then passes the request to
 * the second overload, which runs LocationUpdatesProducer inside a channelFlow, so the producer
 * runs once for each collection.
 */
@file:JvmName("LocationServices")

package com.microblink.recognition.core.internal

import android.content.Context
import android.location.Location
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal val validLocationInClasspath: Boolean by lazy(TrueSupplier)

internal const val LOCATION_REQUEST_INTERVAL_MILLIS = 1000L

/**
 * The default action leaves the request unchanged. Callers must hold either fine or coarse
 * location permission.
 */
@RequiresPermission(anyOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
internal fun Context.requestLocationUpdates(action: LocationRequest.Builder.() -> Unit = {}): Flow<Location> =
    requestLocationUpdates(
        LocationRequest.Builder(
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            LOCATION_REQUEST_INTERVAL_MILLIS
        ).apply(action).build()
    )

@RequiresPermission(anyOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
internal fun Context.requestLocationUpdates(request: LocationRequest): Flow<Location> =
    channelFlow {
        // Forwards the last known and then the fused location updates into the flow until the
        // collector cancels; a failed registration throws into the collector.
        with(LocationUpdatesProducer(this@requestLocationUpdates, request)) { invoke() }
    }
