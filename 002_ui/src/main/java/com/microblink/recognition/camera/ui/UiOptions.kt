/*
 * Parcelable UI options holding one flag that controls whether the session id is shown. Because
 * the constructor is private, instances come only from the Builder or from the parcel creator.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable

data class UiOptions private constructor(
    @get:JvmName("shouldShowSessionId")
    val shouldShowSessionId: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as an int, 1 for true; createFromParcel treats any nonzero value as true.
        dest.writeInt(if (shouldShowSessionId) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UiOptions> {

        override fun createFromParcel(source: Parcel) =
            UiOptions(source.readInt() != 0)

        override fun newArray(size: Int): Array<UiOptions?> = arrayOfNulls(size)
    }

    class Builder {
        private var shouldShowSessionId = false

        fun shouldShowSessionId(shouldShowSessionId: Boolean) = apply {
            this.shouldShowSessionId = shouldShowSessionId
        }

        fun build() = UiOptions(shouldShowSessionId)
    }
}
