/*
 * Reads a typed Parcelable extra with the class-checked getter when greaterThanOr33() holds;
 * otherwise a safe cast returns null on a type mismatch.
 */
package com.microblink.recognition.core.internal

import android.content.Intent
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? =
    if (greaterThanOr33()) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        (getParcelableExtra<Parcelable>(key) as? T)
    }
