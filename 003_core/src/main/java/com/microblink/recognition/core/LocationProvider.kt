package com.microblink.recognition.core

import android.content.Context
import com.microblink.recognition.core.internal.GeoLocation
import com.microblink.recognition.core.internal.LocationClient
import com.microblink.recognition.core.internal.validLocationInClasspath
import java.io.Closeable
import kotlin.jvm.JvmField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Makes an attempt to get a [GeoLocation] and anounces this location.
 */
@InternalRecognitionApi
open class LocationProvider: Closeable {

    /**
     * Attempts to get a [GeoLocation] when needed.
     * After successful receive, will annouce this [GeoLocation].
     */
    open val location: Flow<GeoLocation?> = emptyFlow()

    /**
     * No-op by default; override to react when location permission is granted or revoked.
     */
    open fun onLocationPermissionChange() {
    }

    /**
     * Nothing to release by default.
     */
    override fun close() {
    }

    companion object {

        /**
         * In case there is no location client implementation in the classpath,
         * it makes no sense to try to get a location and returns this empty object.
         */
        @JvmField
        internal val NONE: LocationProvider = object : LocationProvider() {}

        /**
         * Will try to get a location client implementation in the classpath
         * and create a location client instance that will try to get location,
         * or return the empty object [NONE].
         */
        @InternalRecognitionApi
        fun create(context: Context, events: Events = Events.NONE): LocationProvider {
            // Falls back to [NONE] when no location client is on the classpath, so callers always
            // get a provider, whose location flow then completes without emitting.
            return if (validLocationInClasspath) {
                LocationClient(context, events = events)
            } else {
                events.log { "Location client implementation not found in the classpath" }
                NONE
            }
        }
    }
}
