/*
 * Parcelable inline wrapper over coordinate bytes; only this module can construct it.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import okio.ByteString

@JvmInline
@Parcelize
value class EncryptedCoordinates internal constructor(val coordinates: ByteString) : Parcelable
