/*
 * Immutable bundle of nine nullable values, two Icon and seven Color, that can be created only
 * through its Builder or by reading it back from a Parcel. The Builder collects values through
 * chained setters, and build() passes them by position to the private constructor. writeToParcel
 * and CREATOR.createFromParcel then carry an instance across a Parcel using one shared layout.
 * That layout is nine slots in constructor order, each an Int presence flag optionally followed by
 * the nested value's own parcel data. Writer and reader must therefore be edited together whenever
 * a property is added, removed or reordered.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor is private, so outside callers go through Builder. Its parameter order is the
 * order that both build() and createFromParcel pass their arguments in.
 */
class ResultDetailsStyle private constructor(
    val closeIcon: Icon?,
    val titleTextColor: Color?,
    val detailsIcon: Icon?,
    val detailsIconTintColor: Color?,
    val detailsLabelTextColor: Color?,
    val detailsStrokeColor: Color?,
    val detailsTitleTextColor: Color?,
    val detailsContentTextColor: Color?,
    val backgroundColor: Color?
) : Parcelable {

    /**
     * Returning 0 tells the framework that no special contents, such as file descriptors, are
     * flagged for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nine slots in constructor order; each is a 0 for null, or a 1 followed by that
     * value's own writeToParcel output. For example, a style with only closeIcon set writes 1, the
     * icon's data, then eight 0 ints. The flag tells createFromParcel whether nested data follows,
     * so dropping it for any property would misalign every later slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Testing the val for null also lets Kotlin smart-cast it to non-null for the call in the
        // else branch.
        if (closeIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            closeIcon.writeToParcel(parcel, flags)
        }
        if (titleTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleTextColor.writeToParcel(parcel, flags)
        }
        if (detailsIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailsIcon.writeToParcel(parcel, flags)
        }
        if (detailsIconTintColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailsIconTintColor.writeToParcel(parcel, flags)
        }
        if (detailsLabelTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailsLabelTextColor.writeToParcel(parcel, flags)
        }
        if (detailsStrokeColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailsStrokeColor.writeToParcel(parcel, flags)
        }
        if (detailsTitleTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailsTitleTextColor.writeToParcel(parcel, flags)
        }
        if (detailsContentTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailsContentTextColor.writeToParcel(parcel, flags)
        }
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundColor.writeToParcel(parcel, flags)
        }
    }

    /**
     * Mutable and reusable: every property starts null, so anything never set stays null in the
     * built style. build() can be called repeatedly to make separate instances from the current
     * values.
     */
    class Builder {
        private var closeIcon: Icon? = null

        private var titleTextColor: Color? = null

        private var detailsIcon: Icon? = null

        private var detailsIconTintColor: Color? = null

        private var detailsLabelTextColor: Color? = null

        private var detailsStrokeColor: Color? = null

        private var detailsTitleTextColor: Color? = null

        private var detailsContentTextColor: Color? = null

        private var backgroundColor: Color? = null

        /**
         * Each setter stores its argument as given, null included, so passing null clears an
         * earlier value; apply returns this Builder so calls can be chained.
         */
        fun closeIcon(closeIcon: Icon?) = apply {
            this.closeIcon = closeIcon
        }

        fun titleTextColor(titleTextColor: Color?) = apply {
            this.titleTextColor = titleTextColor
        }

        fun detailsIcon(detailsIcon: Icon?) = apply {
            this.detailsIcon = detailsIcon
        }

        fun detailsIconTintColor(detailsIconTintColor: Color?) = apply {
            this.detailsIconTintColor = detailsIconTintColor
        }

        fun detailsLabelTextColor(detailsLabelTextColor: Color?) = apply {
            this.detailsLabelTextColor = detailsLabelTextColor
        }

        fun detailsStrokeColor(detailsStrokeColor: Color?) = apply {
            this.detailsStrokeColor = detailsStrokeColor
        }

        fun detailsTitleTextColor(detailsTitleTextColor: Color?) = apply {
            this.detailsTitleTextColor = detailsTitleTextColor
        }

        fun detailsContentTextColor(detailsContentTextColor: Color?) = apply {
            this.detailsContentTextColor = detailsContentTextColor
        }

        fun backgroundColor(backgroundColor: Color?) = apply {
            this.backgroundColor = backgroundColor
        }

        /**
         * Passes the nine values by position, so they must follow the constructor's order.
         * Swapping two Color arguments, or the two Icon arguments, would still compile and
         * silently put values in the wrong properties.
         */
        fun build() =
            ResultDetailsStyle(
                closeIcon,
                titleTextColor,
                detailsIcon,
                detailsIconTintColor,
                detailsLabelTextColor,
                detailsStrokeColor,
                detailsTitleTextColor,
                detailsContentTextColor,
                backgroundColor
            )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultDetailsStyle> {
            // Reads the nine slots back in the order writeToParcel wrote them; Kotlin evaluates
            // constructor arguments left to right, so each readInt consumes the next flag. Any
            // nonzero flag counts as present, and parcelableCreator<T>() fetches the creator of
            // the reified type to read the nested value.
            override fun createFromParcel(parcel: Parcel): ResultDetailsStyle {
                return ResultDetailsStyle(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The first and third slots use the Icon creator; reading either with the
                        // Color creator would consume the wrong bytes.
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

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires for typed array reads.
            override fun newArray(size: Int): Array<ResultDetailsStyle?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
