package com.microblink.recognition.core.internal

/**
 * Reads Permissions.locationPermissions each time it is invoked.
 */
internal object LocationPermissionsSupplier : () -> Array<String> by { Permissions.locationPermissions }
