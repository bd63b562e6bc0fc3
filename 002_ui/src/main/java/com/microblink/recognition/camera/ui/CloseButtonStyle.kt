package com.microblink.recognition.camera.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The style of the close button, used to stop the multi-frame livemode scanning.
 *
 * Creating a close button style is done through the [Builder], which allows customizing
 * individual icons and colors of the close button.
 */
@Parcelize
class CloseButtonStyle private constructor(
    val icon: Icon?,
    val tintColor: Color?,
) : Parcelable {

    /**
     * Class responsible for generating [CloseButtonStyle].
     *
     * This class can be used to customize individual components of the close button, like the icon.
     */
    class Builder {

        /**
         * Icon and tint are independent, and either one may stay null while the other is set.
         */
        private var icon: Icon? = null
        private var tintColor: Color? = null

        /**
         * Set the icon of the button.
         *
         * @param [icon] The icon drawable of the button. If `null` (default), the icon is set
         * according to the user's theme. Default: null.
         * @return The current style builder.
         */
        fun icon(icon: Icon?) = apply {
            // Returns the same builder for chaining, and repeated calls keep only the last icon.
            this.icon = icon
        }

        /**
         * Set the tint color of the button's icon.
         *
         * The tint color is applied to the icon drawable of the close button providing it with a
         * specified color.
         *
         * @param [tintColor] The tint color of the button's icon. If `null` (default), the tint
         * color will be set according to the user's theme. Default: null.
         * @return The current style builder.
         */
        fun tintColor(tintColor: Color?) = apply {
            this.tintColor = tintColor
        }

        /**
         * Creates a new close button style configured using the provided builder.
         *
         * @return A new close button style with appropriate configuration.
         */
        fun build(): CloseButtonStyle {
            // The builder is not reset here, so one builder can produce several styles with the
            // same or adjusted values.
            return CloseButtonStyle(
                icon = icon,
                tintColor = tintColor,
            )
        }
    }
}
