/*
 * Holds five optional appearance values for the scan-again button and carries them through an
 * Android Parcel. Instances come only from Builder, which starts every value at null, or from
 * CREATOR, which rebuilds one from a parcel. writeToParcel and createFromParcel share one layout.
 * For each field in declaration order it holds an int flag of 0 for null, or 1 followed by the
 * value's own parcel data, so both methods must list the fields in the same order.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Style for the "scan again" button.
 *
 * @property backgroundColor Background color of the button.
 * @property icon Icon shown inside the button.
 * @property iconTintColor Tint color applied to the icon.
 * @property text Text displayed inside the button.
 * @property textColor Color of the text displayed inside the button.
 */
class ScanAgainButtonStyle private constructor(
    val backgroundColor: Color?,
    val icon: Icon?,
    val iconTintColor: Color?,
    val text: Text?,
    val textColor: Color?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanAgainButtonStyle> = object : Parcelable.Creator<ScanAgainButtonStyle> {
            // Reads the fields in the exact order writeToParcel wrote them, and any nonzero flag
            // counts as present. Colors and icons are rebuilt through the creator that parcelize
            // looks up for their type, and text through Text.CREATOR, which reads one int id.
            override fun createFromParcel(parcel: Parcel): ScanAgainButtonStyle = ScanAgainButtonStyle(
                backgroundColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(parcel),
                icon = if (parcel.readInt() == 0) null else parcelableCreator<Icon>().createFromParcel(parcel),
                iconTintColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(parcel),
                text = if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel),
                textColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ScanAgainButtonStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Every setter returns the builder and accepts null, so a value set earlier can be cleared,
     * and any value never set stays null in the built style.
     */
    class Builder {
        private var backgroundColor: Color? = null
        private var icon: Icon? = null
        private var iconTintColor: Color? = null
        private var text: Text? = null
        private var textColor: Color? = null

        fun backgroundColor(backgroundColor: Color?) = apply { this.backgroundColor = backgroundColor }
        fun icon(icon: Icon?) = apply { this.icon = icon }
        fun iconTintColor(iconTintColor: Color?) = apply { this.iconTintColor = iconTintColor }
        fun text(text: Text?) = apply { this.text = text }
        fun textColor(textColor: Color?) = apply { this.textColor = textColor }

        fun build(): ScanAgainButtonStyle = ScanAgainButtonStyle(backgroundColor, icon, iconTintColor, text, textColor)
    }

    override fun describeContents(): Int = 0

    /**
     * For example, a style with only text set writes 0, 0, 0, then 1 and the text's id, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundColor.writeToParcel(parcel, flags)
        }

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

        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }

        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textColor.writeToParcel(parcel, flags)
        }
    }
}
