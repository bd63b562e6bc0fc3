/*
 * Holds an optional icon, icon tint and text color for the store display, set through Builder and
 * carried in a Parcel. writeToParcel and createFromParcel both walk icon, tint and text color in
 * that order. Each value is stored as a 0 flag for null, or as a 1 flag followed by the value's
 * own parcel data.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * A style for the store display component.
 *
 * @property icon The icon to display.
 * @property iconTintColor An optional tint to apply to the icon.
 * @property textColor The text color.
 */
class StoreDisplayStyle private constructor(
    val icon: Icon?,
    val iconTintColor: Color?,
    val textColor: Color?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDisplayStyle> = object : Parcelable.Creator<StoreDisplayStyle> {
            // The icon is rebuilt with parcelize's creator for Icon and both colors with the one
            // for Color. Any nonzero flag is treated as present.
            override fun createFromParcel(parcel: Parcel): StoreDisplayStyle = StoreDisplayStyle(
                icon = if (parcel.readInt() == 0) null else parcelableCreator<Icon>().createFromParcel(parcel),
                iconTintColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(parcel),
                textColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<StoreDisplayStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Every setter accepts null and returns the builder, so calls can be chained and values
     * cleared.
     */
    class Builder {
        private var icon: Icon? = null
        private var iconTintColor: Color? = null
        private var textColor: Color? = null

        fun icon(icon: Icon?) = apply { this.icon = icon }
        fun iconTintColor(iconTintColor: Color?) = apply { this.iconTintColor = iconTintColor }
        fun textColor(textColor: Color?) = apply { this.textColor = textColor }

        fun build(): StoreDisplayStyle = StoreDisplayStyle(icon, iconTintColor, textColor)
    }

    override fun describeContents(): Int = 0

    /**
     * For example, a style with only text color set writes 0, 0, then 1 and the color's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }

        if (iconTintColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iconTintColor.writeToParcel(parcel, flags)
        }

        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textColor.writeToParcel(parcel, flags)
        }
    }
}
