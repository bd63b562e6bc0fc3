/*
 * Models the lookup result: None before any location, Found carrying one; toLocation turns None
 * into null.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.GeoLocation

sealed class LocationState {

    data object None : LocationState()
    data class Found(val location: GeoLocation) : LocationState()

    internal fun toLocation() = when (this) {
        is Found -> location
        None -> null
    }
}
