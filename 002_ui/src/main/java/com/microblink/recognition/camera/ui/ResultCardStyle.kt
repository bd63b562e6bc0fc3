package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * This class contains parameters that allow you to change the style and theme of cards displayed after successful scan
 *
 * @property titleTextColor color of title text in card
 * @property subtitleTextColor color of subtitle text in card
 * @property detailsTextColor color of details text in card
 * @property backgroundColor color of card's background
 */
class ResultCardStyle private constructor(
    val titleTextColor: Color?,
    val subtitleTextColor: Color?,
    val detailsTextColor: Color?,
    val backgroundColor: Color?,
) : Parcelable {
    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel layout, in fixed order title, subtitle, details, background: an int flag, 0 for null
     * and 1 for present, then the color's own data only when present. For example, with only the
     * background set the parcel holds 0, 0, 0, 1 followed by the background color data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (titleTextColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            titleTextColor.writeToParcel(dest, flags)
        }
        if (subtitleTextColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subtitleTextColor.writeToParcel(dest, flags)
        }
        if (detailsTextColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            detailsTextColor.writeToParcel(dest, flags)
        }
        if (backgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            backgroundColor.writeToParcel(dest, flags)
        }
    }

    /**
     * Every color starts as null. A color that is never set is parcelled as a single 0 flag.
     */
    class Builder {
        private var titleTextColor: Color? = null
        private var subtitleTextColor: Color? = null
        private var detailsTextColor: Color? = null
        private var backgroundColor: Color? = null

        /**
         * Sets color for the title of the card.
         */
        fun titleTextColor(titleTextColor: Color?): Builder =
            apply { this.titleTextColor = titleTextColor }

        /**
         * Sets color for the subtitle of the card.
         */
        fun subtitleTextColor(subtitleTextColor: Color?): Builder =
            apply { this.subtitleTextColor = subtitleTextColor }

        /**
         * Sets color for the details of the card.
         */
        fun detailsTextColor(detailsTextColor: Color?): Builder =
            apply { this.detailsTextColor = detailsTextColor }

        /**
         * Sets color for the background of the card.
         */
        fun backgroundColor(backgroundColor: Color?): Builder =
            apply { this.backgroundColor = backgroundColor }

        /**
         * @return a new [ResultCardStyle] object containing the options set on this builder
         */
        fun build(): ResultCardStyle {
            // The built style keeps the builder's current values in vals. Later setter calls on
            // the same builder do not change it.
            return ResultCardStyle(
                titleTextColor,
                subtitleTextColor,
                detailsTextColor,
                backgroundColor
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultCardStyle> {
            // Named arguments are evaluated in the order written, so the four reads must stay in
            // the same order as writeToParcel's writes. Reordering them would read a flag as color
            // data.
            override fun createFromParcel(parcel: Parcel) = ResultCardStyle(
                titleTextColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(
                    parcel
                ),
                subtitleTextColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(
                    parcel
                ),
                detailsTextColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(
                    parcel
                ),
                backgroundColor = if (parcel.readInt() == 0) null else parcelableCreator<Color>().createFromParcel(
                    parcel
                ),
            )

            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int) = arrayOfNulls<ResultCardStyle?>(size)
        }
    }
}
