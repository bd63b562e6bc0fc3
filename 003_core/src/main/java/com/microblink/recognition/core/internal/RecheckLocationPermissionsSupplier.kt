/*
 * Gives the location permission names as a list supplier.
 */
package com.microblink.recognition.core.internal

internal object RecheckLocationPermissionsSupplier : () -> List<String> {
    override fun invoke(): List<String> = locationPermissions
}
