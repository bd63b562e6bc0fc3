package com.microblink.recognition.camera.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The style of the overlay displayed if the scanning does not have camera permission.
 *
 * Creating overlay style is done through the [PermissionOverlayStyle.Builder], which allows customizing
 * specific details of the overlays, like its text colors.
 */
@Parcelize
class PermissionOverlayStyle private constructor(
    val backgroundColor: Color?,
    val detailsText: Text?,
    val detailsTextColor: Color?,
    val buttonBackgroundColor: Color?,
    val buttonText: Text?,
    val buttonTextColor: Color?,
) : Parcelable {

    /**
     * Class responsible for generating [PermissionOverlayStyle].
     *
     * This class can be used to customize individual components of the permission overlay,
     * like its text colors.
     */
    class Builder() {

        /**
         * All six fields default to null and reach the style unchanged, so the setters are
         * optional and any subset may be set.
         */
        private var backgroundColor: Color? = null
        /**
         * Text and its color are stored separately, so setting one leaves the other null.
         */
        private var detailsText: Text? = null
        private var detailsTextColor: Color? = null
        /**
         * Button background, text and text color are independent fields, and none is derived from
         * another.
         */
        private var buttonBackgroundColor: Color? = null
        private var buttonText: Text? = null
        private var buttonTextColor: Color? = null

        /**
         * Set the background color of the overlay.
         *
         * @param [backgroundColor] The background color of the overlay.
         * @return The current style builder.
         */
        fun backgroundColor(backgroundColor: Color?) = apply {
            // Each setter returns this builder for chaining, and a repeated call replaces the
            // earlier value.
            this.backgroundColor = backgroundColor
        }

        /**
         * Set the text describing the permission requirements.
         *
         * @param [detailsText] The text describing the permission requirements to the user.
         * @return The current style builder.
         */
        fun detailsText(detailsText: Text?) = apply {
            // Passing null clears a previously set text rather than keeping it.
            this.detailsText = detailsText
        }

        /**
         * Set the text color of the details text describing the permission requirements. The
         * text is set using [detailsText] function.
         *
         * @param [detailsTextColor] The text color of the details text describing the permission
         * requirements.
         * @return The current style builder.
         */
        fun detailsTextColor(detailsTextColor: Color?) = apply {
            this.detailsTextColor = detailsTextColor
        }

        /**
         * Set the background color of the permission button.
         *
         * @param [buttonBackgroundColor] The background color of the permission button.
         * @return The current style builder.
         */
        fun buttonBackgroundColor(buttonBackgroundColor: Color?) = apply {
            this.buttonBackgroundColor = buttonBackgroundColor
        }

        /**
         * Set the text on the permission button.
         *
         * @param [buttonText] The text on the permission button.
         * @return The current style builder.
         */
        fun buttonText(buttonText: Text?) = apply {
            this.buttonText = buttonText
        }

        /**
         * Set the text color of the text on the permission button.
         *
         * @param [buttonTextColor] The text color of the permission button.
         * @return The current style builder.
         */
        fun buttonTextColor(buttonTextColor: Color?) = apply {
            this.buttonTextColor = buttonTextColor
        }

        /**
         * Creates a new permission overlay style configured using the provided builder.
         *
         * @return A new permission overlay style with appropriate configuration.
         */
        fun build(): PermissionOverlayStyle {
            // Named arguments keep the four Color fields from being swapped silently, since they
            // share a type and positional order would still compile.
            return PermissionOverlayStyle(
                backgroundColor = backgroundColor,
                detailsText = detailsText,
                detailsTextColor = detailsTextColor,
                buttonBackgroundColor = buttonBackgroundColor,
                buttonText = buttonText,
                buttonTextColor = buttonTextColor,
            )
        }
    }
}
