/*
 * Immutable holder of seven nullable Color values, assembled with a chained Builder and moved
 * through a Parcel. The Builder's setters record values, and build() passes them by position to
 * the private constructor. The writer and CREATOR share a fixed layout of seven slots in
 * constructor order. Each slot is an Int presence flag, 0 for null and 1 otherwise, with the
 * Color's own parcel data following only when the flag is 1. Because every property has the same
 * type, reordering only one side would still compile, and values would simply land in the wrong
 * properties.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Private, so Builder and CREATOR are the only ways to make an instance.
 */
class ResultListContainerStyle private constructor(
    val containerBackgroundColor: Color?,
    val sheetBackgroundColor: Color?,
    val notchColor: Color?,
    val titleTextColor: Color?,
    val sectionHeaderTextColor: Color?,
    val listHeaderTextColor: Color?,
    val dividerColor: Color?
) : Parcelable {

    /**
     * A value of 0 tells the framework that no special objects, such as file descriptors, are
     * flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes seven flag-prefixed slots. For example, with only notchColor and dividerColor set,
     * the output is 0, 0, 1, color data, 0, 0, 0, 1, color data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Checking the val first also smart-casts it to non-null for the write in the else branch.
        if (containerBackgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            containerBackgroundColor.writeToParcel(parcel, flags)
        }
        if (sheetBackgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sheetBackgroundColor.writeToParcel(parcel, flags)
        }
        if (notchColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notchColor.writeToParcel(parcel, flags)
        }
        if (titleTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleTextColor.writeToParcel(parcel, flags)
        }
        if (sectionHeaderTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sectionHeaderTextColor.writeToParcel(parcel, flags)
        }
        if (listHeaderTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listHeaderTextColor.writeToParcel(parcel, flags)
        }
        if (dividerColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dividerColor.writeToParcel(parcel, flags)
        }
    }

    /**
     * Every value starts null, and unset ones stay null in the result; one Builder can produce
     * several styles.
     */
    class Builder {
        private var containerBackgroundColor: Color? = null

        private var sheetBackgroundColor: Color? = null

        private var notchColor: Color? = null

        private var titleTextColor: Color? = null

        private var sectionHeaderTextColor: Color? = null

        private var listHeaderTextColor: Color? = null

        private var dividerColor: Color? = null

        /**
         * Setters accept null to clear a value and return the Builder through apply so calls can
         * be chained.
         */
        fun containerBackgroundColor(containerBackgroundColor: Color?) = apply {
            this.containerBackgroundColor = containerBackgroundColor
        }

        fun sheetBackgroundColor(sheetBackgroundColor: Color?) = apply {
            this.sheetBackgroundColor = sheetBackgroundColor
        }

        fun notchColor(notchColor: Color?) = apply {
            this.notchColor = notchColor
        }

        fun titleTextColor(titleTextColor: Color?) = apply {
            this.titleTextColor = titleTextColor
        }

        fun sectionHeaderTextColor(sectionHeaderTextColor: Color?) = apply {
            this.sectionHeaderTextColor = sectionHeaderTextColor
        }

        fun listHeaderTextColor(listHeaderTextColor: Color?) = apply {
            this.listHeaderTextColor = listHeaderTextColor
        }

        fun dividerColor(dividerColor: Color?) = apply {
            this.dividerColor = dividerColor
        }

        /**
         * Arguments must match the constructor order exactly; all seven are Color?, so a swap here
         * compiles unnoticed.
         */
        fun build() = ResultListContainerStyle(
            containerBackgroundColor,
            sheetBackgroundColor,
            notchColor,
            titleTextColor,
            sectionHeaderTextColor,
            listHeaderTextColor,
            dividerColor
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultListContainerStyle> {
            // Each readInt consumes the next flag in left-to-right argument order. A nonzero flag
            // means a Color follows, and parcelableCreator<Color>() reads it. A parcel written
            // with a different slot order would misread every later slot.
            override fun createFromParcel(parcel: Parcel): ResultListContainerStyle {
                return ResultListContainerStyle(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    }
                )
            }

            // Returns a null-filled array of the given size.
            override fun newArray(size: Int): Array<ResultListContainerStyle?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
