/*
 * Tracks whether location permission is granted and exposes a flow of nullable coordinates backed
 * by a shared flow. On construction it checks permission against the application context and
 * launches the permission collector on a main-thread supervisor scope. onLocationPermissionChange
 * re-evaluates the permission with a different supplier. close closes the scope and reports any
 * failure through events, wrapped in a RuntimeException.
 */
package com.microblink.recognition.core.internal

import android.content.Context
import android.location.Location
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.LocationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Client API for requesting user location using the SDK.
 */
internal class LocationClient(
    private val context: Context,
    private val coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main),
    internal val events: Events = BlinkRecognitionSdk.events
) : LocationProvider() {

    internal val hasPermission: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @JvmField
    internal val _location: MutableSharedFlow<GeoLocation?> = MutableSharedFlow()
    override val location: Flow<GeoLocation?> = _location

    init {

        val app = context.applicationContext

        hasPermission.value = checkAnyPermission(
            app,
            LocationPermissionsSupplier
        )

        coroutineScope.launch {
            // Streams location updates while the permission is granted, and null when it is not.
            LocationPermissionCollector(this@LocationClient, app)(this)
        }

    }

    override fun onLocationPermissionChange() {

        val app = context.applicationContext

        // StateFlow skips equal values, so collectors react only when the permission result
        // actually changes.
        hasPermission.value = checkAnyPermission(
            app,
            RecheckLocationPermissionsSupplier
        )

    }

    override fun close() {

        runCatching {
            coroutineScope.close()
        }.onFailure {
            events.throwable {
                RuntimeException("Location connection failed.", it)
            }
        }

    }


}

internal fun Location.toLocation(): GeoLocation {
    return GeoLocation(latitude, longitude)
}
