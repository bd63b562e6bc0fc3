/*
 * Reads a typed Parcelable from a Bundle, using the class-checked lookup only when
 * greaterThanOr33() returns true.
 */
package com.microblink.recognition.core.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    greaterThanOr33() -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
}
