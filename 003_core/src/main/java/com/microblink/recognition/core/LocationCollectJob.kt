package com.microblink.recognition.core

/**
 * Collects locations from the location provider and publishes them to the location use case.
 */
internal class LocationCollectJob(private val locationUseCase: LocationUseCase) {
    suspend operator fun invoke() {
        // Suspends for as long as the provider's location flow keeps emitting.
        locationUseCase.locationProvider.location.collect(LocationCollector(locationUseCase))
    }
}
