/*
 * Holds three theme colors and makes them Parcelable by hand. Each color writes itself to the
 * parcel in turn, and the creator reads them back in the same order. The Builder supplies a
 * default for any color that is not set.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ThemeColors(
    val primaryColor: Color,
    val secondaryColor: Color,
    val textColor: Color
)  : Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Order is primary, secondary, then text; createFromParcel must read in exactly this order, or
     * the colors come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            primaryColor.writeToParcel(this, flags)
            secondaryColor.writeToParcel(this, flags)
            textColor.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThemeColors> {
        override fun createFromParcel(parcel: Parcel): ThemeColors {
            // parcelableCreator looks up Color's CREATOR, and each call reads the next color, so
            // the argument order matches writeToParcel.
            return ThemeColors(
                parcelableCreator<Color>().createFromParcel(parcel),
                parcelableCreator<Color>().createFromParcel(parcel),
                parcelableCreator<Color>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ThemeColors?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {
        /**
         * Defaults apply when build is called without setting this color.
         */
        private var primaryColor = Color(0xFF0F62F2)
        private var secondaryColor = Color(0xFFDFFE00)
        private var textColor = Color(0xFF142641)

        fun primaryColor(primaryColor: Color) = apply {
            this.primaryColor = primaryColor
        }

        fun secondaryColor(secondaryColor: Color) = apply {
            this.secondaryColor = secondaryColor
        }

        fun textColor(textColor: Color) = apply {
            this.textColor = textColor
        }

        fun build() = ThemeColors(primaryColor, secondaryColor, textColor)
    }
}
