/*
 * Holds the latitude and longitude pair accepted by an optional search parameter.
 */
package com.microblink.recognition.core.internal

data class Location(val latitude: Double, val longitude: Double)
