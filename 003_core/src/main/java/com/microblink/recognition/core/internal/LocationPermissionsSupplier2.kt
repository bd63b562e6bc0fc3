package com.microblink.recognition.core.internal

/**
 * Reads locationPermissions on each invoke rather than capturing it once.
 */
private object LocationPermissionThrow : () -> List<String> {
    override fun invoke(): List<String> = locationPermissions
}
