package com.microblink.recognition.camera.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The style of the camera button, used to capture a frame during and end the multi-frame livemode
 * scanning.
 *
 * Creating a camera button style is done through the [Builder], which allows customizing
 * individual icons and colors of the camera button.
 */
@Parcelize
class CameraButtonStyle private constructor(
    val icon: Icon?,
    val tintColor: Color?,
) : Parcelable {

    /**
     * Class responsible for generating [CameraButtonStyle].
     *
     * This class can be used to customize individual components of the camera button, like the icon
     * and its tint color.
     */
    class Builder {

        /**
         * A null field falls back to the theme on its own, and setting one field never changes the
         * other.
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
            // apply returns this builder, so calls chain, and a later call for the same field
            // overwrites the earlier value.
            this.icon = icon
        }

        /**
         * Set the tint color of the button's icon.
         *
         * The tint color is applied to the icon drawable of the camera button providing it with a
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
         * Creates a new camera button style configured using the provided builder.
         *
         * @return A new camera button style with appropriate configuration.
         */
        fun build(): CameraButtonStyle {
            // The builder keeps its state after build, so later setter calls change only styles
            // built afterwards, never ones already returned.
            return CameraButtonStyle(
                icon = icon,
                tintColor = tintColor,
            )
        }
    }
}
