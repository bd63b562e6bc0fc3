package com.microblink.recognition.core.internal

/**
 * Reads locationPermissions each time it is invoked.
 */
internal object LocationPermissionsSupplier : () -> List<String> by { locationPermissions }
