/*
 * Immutable set of five nullable values, four Color and one Icon, built through its Builder and
 * carried across a Parcel. build() hands the Builder's current values to the private constructor,
 * and writeToParcel emits one slot per property in constructor order. CREATOR rebuilds the
 * instance by reading those slots in the same order. Each slot is an Int flag, 0 for null and 1
 * for present, followed by the nested value's data only when present, so the write and read sides
 * must stay in step.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Instances come only from Builder.build() or CREATOR; this parameter order defines the parcel
 * slot order.
 */
class ResultIndicatorStyle private constructor(
    val backgroundColor: Color?,
    val promotionIcon: Icon?,
    val promotionIconTintColor: Color?,
    val promotionCounterBackgroundColor: Color?,
    val promotionCounterTextColor: Color?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, with only backgroundColor and promotionCounterTextColor set, the output is 1,
     * color data, 0, 0, 0, 1, color data. Skipping a flag or writing the fields in a different
     * order would make createFromParcel read nested data from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (backgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            backgroundColor.writeToParcel(dest, flags)
        }
        if (promotionIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionIcon.writeToParcel(dest, flags)
        }
        if (promotionIconTintColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionIconTintColor.writeToParcel(dest, flags)
        }
        if (promotionCounterBackgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionCounterBackgroundColor.writeToParcel(dest, flags)
        }
        if (promotionCounterTextColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionCounterTextColor.writeToParcel(dest, flags)
        }
    }

    /**
     * Starts with all five values null. Setters overwrite with whatever they receive, null
     * included, and return the same Builder for chaining.
     */
    class Builder {
        private var backgroundColor: Color? = null

        private var promotionIcon: Icon? = null

        private var promotionIconTintColor: Color? = null

        private var promotionCounterBackgroundColor: Color? = null

        private var promotionCounterTextColor: Color? = null

        fun backgroundColor(backgroundColor: Color?) = apply {
            this.backgroundColor = backgroundColor
        }

        fun promotionIcon(promotionIcon: Icon?) = apply {
            this.promotionIcon = promotionIcon
        }

        fun promotionIconTintColor(promotionIconTintColor: Color?) = apply {
            this.promotionIconTintColor = promotionIconTintColor
        }

        fun promotionCounterBackgroundColor(promotionCounterBackgroundColor: Color?) = apply {
            this.promotionCounterBackgroundColor = promotionCounterBackgroundColor
        }

        fun promotionCounterTextColor(promotionCounterTextColor: Color?) = apply {
            this.promotionCounterTextColor = promotionCounterTextColor
        }

        /**
         * Takes a snapshot of the current values, so later setter calls do not change styles
         * already built.
         */
        fun build() = ResultIndicatorStyle(
            backgroundColor,
            promotionIcon,
            promotionIconTintColor,
            promotionCounterBackgroundColor,
            promotionCounterTextColor
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultIndicatorStyle> {
            // The second argument is the only Icon slot; the others use the Color creator. Any
            // flag other than 0 is treated as present.
            override fun createFromParcel(parcel: Parcel): ResultIndicatorStyle {
                return ResultIndicatorStyle(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Color>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Icon>().createFromParcel(parcel)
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

            // Creates a new array of the requested length filled with nulls.
            override fun newArray(size: Int): Array<ResultIndicatorStyle?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
