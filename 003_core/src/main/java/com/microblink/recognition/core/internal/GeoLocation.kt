/*
 * Latitude and longitude pair that toLocation builds from an Android Location.
 */
package com.microblink.recognition.core.internal

data class GeoLocation(val latitude: Double, val longitude: Double)
