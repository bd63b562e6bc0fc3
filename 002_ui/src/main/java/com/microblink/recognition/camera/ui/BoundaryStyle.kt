package com.microblink.recognition.camera.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The style of the scanning boundary, the borders which the user aligns with the object during
 * scanning.
 *
 * Creating a boundary style is done through the [Builder].
 */
@Parcelize
class BoundaryStyle private constructor(
    val color: Color?,
) : Parcelable {

    /**
     * Class responsible for generating [BoundaryStyle].
     *
     * This class can be used to customize individual components of the boundary style, like color.
     */
    class Builder {

        /**
         * Null leaves the color to the theme, and build passes it through unchanged, so an unset
         * color and an explicit null give the same style.
         */
        private var color: Color? = null

        /**
         * Set the color of the scanning boundary.
         *
         * @param [color] The color of the scanning boundary. If `null` (default), the color is set
         * according to the user's theme. Default: null.
         * @return The current style builder.
         */
        fun color(color: Color?) = apply {
            this.color = color
        }

        /**
         * Creates a new scanning boundary style configured using the provided builder.
         *
         * @return A new scanning boundary style with appropriate configuration.
         */
        fun build(): BoundaryStyle {
            // Parcelize writes only primary constructor properties to the parcel, so any new field
            // must be added here as well.
            return BoundaryStyle(
                color = color,
            )
        }
    }
}
