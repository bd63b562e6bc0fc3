package com.microblink.recognition.core.internal

import android.Manifest

/** Location permissions: coarse and fine. */
internal object LocationPermissionNames : () -> List<String> {
    /**
     * Builds a new list on each call, with the coarse permission first and the fine permission
     * second.
     */
    override fun invoke(): List<String> = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}
