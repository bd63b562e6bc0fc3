package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * A text to display in the UI, backed by a string resource identifier.
 */
class Text(
    val id: Int
) : Parcelable {
    companion object {
        /**
         * Creates a text from a string resource identifier.
         */
        @Suppress("NOTHING_TO_INLINE")
        inline fun stringRes(id: Int): Text = Text(id = id)

        @JvmField
        val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text = Text(
                id = parcel.readInt()
            )

            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only the resource id is carried. It is not resolved to a string here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }
}
