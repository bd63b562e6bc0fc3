/*
 * Holds an optional icon, tint colour and background colour for a promotion tag, built through
 * Builder and carried across a Parcel. Each field is written as an int presence flag, 0 for null
 * and 1 for set. The value's own data follows the flag only when it is set, so a style with just a
 * tint writes 0, then 1 and the tint data, then 0.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PromotionTagStyle private constructor(
    val icon: Icon?,
    val tintColor: Color?,
    val backgroundColor: Color?,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order of icon, tint, then background must match the read order in
        // createFromParcel; a new field must go at the same place in both.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        if (tintColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tintColor.writeToParcel(parcel, flags)
        }
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundColor.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionTagStyle> {
        override fun createFromParcel(parcel: Parcel): PromotionTagStyle {
            // A flag of 0 yields null without reading further, so the next readInt lands on the
            // following field's flag.
            val icon = if (parcel.readInt() == 0) { null } else { parcelableCreator<Icon>().createFromParcel(parcel) }
            val tintColor = if (parcel.readInt() == 0) { null } else { parcelableCreator<Color>().createFromParcel(parcel) }
            val backgroundColor = if (parcel.readInt() == 0) { null } else { parcelableCreator<Color>().createFromParcel(parcel) }
            return PromotionTagStyle(icon, tintColor, backgroundColor)
        }

        override fun newArray(size: Int): Array<PromotionTagStyle?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {
        private var icon: Icon? = null
        private var tintColor: Color? = null
        private var backgroundColor: Color? = null

        fun icon(icon: Icon) = apply { this.icon = icon }
        fun tintColor(tintColor: Color) = apply { this.tintColor = tintColor }
        fun backgroundColor(backgroundColor: Color) = apply { this.backgroundColor = backgroundColor }
        fun build(): PromotionTagStyle = PromotionTagStyle(icon, tintColor, backgroundColor)
    }
}
