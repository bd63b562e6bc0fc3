/*
 * Holds optional text and background colours for a promotion banner, built through Builder and
 * carried across a Parcel. Each colour is written as an int flag, 0 when absent and 1 when
 * present. When present, the colour's own data follows the flag, and createFromParcel reads the
 * same flags in the same order.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PromotionBannerStyle private constructor(
    val textColor: Color?,
    val backgroundColor: Color?,
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields must be written in the order createFromParcel reads them; swapping them would
        // make the reader take one colour's bytes for the other's.
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textColor.writeToParcel(parcel, flags)
        }
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundColor.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionBannerStyle> {
        override fun createFromParcel(parcel: Parcel): PromotionBannerStyle {
            val textColor = if (parcel.readInt() == 0) { null } else { parcelableCreator<Color>().createFromParcel(parcel) }
            val backgroundColor = if (parcel.readInt() == 0) { null } else { parcelableCreator<Color>().createFromParcel(parcel) }
            return PromotionBannerStyle(textColor, backgroundColor)
        }

        override fun newArray(size: Int): Array<PromotionBannerStyle?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {
        private var textColor: Color? = null
        private var backgroundColor: Color? = null

        /**
         * Unset colours stay null, so build() with no setter calls gives a style with both colours
         * absent.
         */
        fun textColor(textColor: Color) = apply { this.textColor = textColor }
        fun backgroundColor(backgroundColor: Color) = apply { this.backgroundColor = backgroundColor }
        fun build(): PromotionBannerStyle = PromotionBannerStyle(textColor, backgroundColor)
    }
}
