/*
 * STAND-IN for Google Play services' fused location provider, a service of the device's Google Play
 * services app, which Robolectric doesn't have. It is a Robolectric shadow of LocationServices:
 * getFusedLocationProviderClient gives a client that serves what Android's own location manager
 * holds, the newest last known location, and each location the manager reports later, as a
 * LocationResult to the LocationCallback until that callback is removed. Only these members, the
 * ones the SDK calls, work. Tests and tries take it with @Config(shadows = [FusedLocationStandIn::class]).
 */
package com.microblink.recognition.stubs

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
class FusedLocationStandIn {

    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(LocationManager::class.java)!!
            val listeners = mutableMapOf<LocationCallback, LocationListener>()
            val client = FusedLocationProviderClient::class.java
            return Proxy.newProxyInstance(client.classLoader, arrayOf(client)) { _, method, args ->
                when (method.name to method.parameterTypes.toList()) {
                    "getLastLocation" to emptyList<Class<*>>() -> Tasks.forResult(
                        manager.allProviders.mapNotNull(manager::getLastKnownLocation).maxByOrNull { it.time }
                    )
                    "requestLocationUpdates" to REQUEST_WITH_CALLBACK -> {
                        val callback = args[1] as LocationCallback
                        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                        listeners[callback] = listener
                        val request = args[0] as LocationRequest
                        manager.requestLocationUpdates(
                            LocationManager.PASSIVE_PROVIDER, request.intervalMillis, 0f, listener,
                            args[2] as Looper? ?: Looper.getMainLooper()
                        )
                        Tasks.forResult<Void>(null)
                    }
                    "removeLocationUpdates" to listOf(LocationCallback::class.java) -> {
                        listeners.remove(args[0])?.let(manager::removeUpdates)
                        Tasks.forResult<Void>(null)
                    }
                    else -> throw UnsupportedOperationException("$method is not part of the stand-in")
                }
            } as FusedLocationProviderClient
        }

        private val REQUEST_WITH_CALLBACK =
            listOf(LocationRequest::class.java, LocationCallback::class.java, Looper::class.java)
    }
}
