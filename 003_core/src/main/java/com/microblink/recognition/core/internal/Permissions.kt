/*
 * Runtime permission helpers: a lazily built list of location permission names, and a check that
 * passes when any permission in a supplied list is granted.
 */
@file:JvmName("Permissions")

package com.microblink.recognition.core.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal val locationPermissions: List<String> by lazy(LocationPermissionNames)

/**
 * Checks against the application context; the supplier runs on each call, and an empty list yields
 * false.
 */
internal fun checkAnyPermission(context: Context, permissions: () -> List<String>) = permissions().any {
    val check = ContextCompat.checkSelfPermission(context.applicationContext, it)
    check == PackageManager.PERMISSION_GRANTED
}
