/*
 * Android API level checks that read Build.VERSION.SDK_INT at each call.
 */
@file:JvmName("OSBuilds")

package com.microblink.recognition.core.internal

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

/**
 * Inclusive: true on API 28 (Pie) and every lower level.
 */
fun lessThanOrPie() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P

/**
 * The annotation lets lint accept calls as guards for API 30 and above.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
fun greaterThanOrR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
fun greaterThanOr33() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
