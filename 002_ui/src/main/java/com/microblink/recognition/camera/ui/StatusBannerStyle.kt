/*
 * Holds three optional values for a status banner's look, built through Builder and passed through
 * a Parcel. Each field is written as a 0 flag when null, or as a 1 flag followed by its own parcel
 * data. createFromParcel reads them back in the same declared order: text color, background color,
 * no-promotion text.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * A style of a status banner.
 *
 * @property textColor The color of the banner's text.
 * @property backgroundColor The background color of the banner.
 * @property noPromotionText The text shown when there is no promotion.
 */
class StatusBannerStyle private constructor(
    val textColor: Color?,
    val backgroundColor: Color?,
    val noPromotionText: Text?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusBannerStyle> = object : Parcelable.Creator<StatusBannerStyle> {
            // Swapping any two reads here without changing writeToParcel would feed one field's
            // bytes to another field's creator. A flag of 0 skips the field entirely.
            override fun createFromParcel(parcel: Parcel): StatusBannerStyle = StatusBannerStyle(
                textColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(parcel),
                backgroundColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(parcel),
                noPromotionText = if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<StatusBannerStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Nothing is required, so calling build() with no setters gives a style whose three values are
     * all null.
     */
    class Builder {
        private var textColor: Color? = null
        private var backgroundColor: Color? = null
        private var noPromotionText: Text? = null

        fun textColor(textColor: Color?) = apply { this.textColor = textColor }
        fun backgroundColor(backgroundColor: Color?) = apply { this.backgroundColor = backgroundColor }
        fun noPromotionText(noPromotionText: Text?) = apply { this.noPromotionText = noPromotionText }

        fun build(): StatusBannerStyle = StatusBannerStyle(textColor, backgroundColor, noPromotionText)
    }

    override fun describeContents(): Int = 0

    /**
     * For example, with only a background color set, the parcel holds 0, then 1 and the color's
     * data, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

        if (noPromotionText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noPromotionText.writeToParcel(parcel, flags)
        }
    }
}
