/*
 * Turns each location from the provider flow into a LocationState, stores it on the use case and
 * logs it.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.GeoLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes each collected location as the location state and logs it.
 */
internal class LocationCollector(private val locationUseCase: LocationUseCase) : FlowCollector<GeoLocation?> {
    override suspend fun emit(value: GeoLocation?) {
        val state = when (value) {
            // A null location maps to LocationState.None, overwriting any earlier Found state.
            null -> LocationState.None
            else -> LocationState.Found(value)
        }
        locationUseCase._location.value = state
        locationUseCase.events.log { "requested location $value" }
    }
}
