package com.microblink.recognition.camera.ui

import android.content.Context
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.content.ContextCompat

import kotlinx.parcelize.Parcelize

/**
 * A color represented as a 64-bit long number.
 */
@Parcelize
class Color internal constructor(
    val color: Long,
) : Parcelable {

    /**
     * The constructor is internal, so outside this module these factories are the only way to
     * create a Color.
     */
    companion object {

        /**
         * Creates a color from its hex value. The hex value does not need to be prefixed with
         * a `#` or `0x`.
         *
         * Example:
         *
         * ```
         * val color = Color.hexColor(0xC3221D)
         * ```
         *
         * @param [color] The hex value of this color.
         * @return The [Color] from its hex value.
         */
        fun hexColor(color: Long): Color {
            // The value is stored as given, with no range check.
            return Color(color)
        }

        /**
         * Creates a color from its color resource id.
         *
         * ```
         * val color = Color.resourceColor(context = context, R.color.accent)
         * ```
         *
         * @param [context] The context to use to retrieve the color resource.
         * @param [id] The resource id of the color.
         */
        fun resourceColor(context: Context, @ColorRes id: Int): Color {
            // getColor returns a packed ARGB Int, and toLong sign-extends it, so opaque colors
            // become negative Longs.
            return Color(
                ContextCompat.getColor(context, id).toLong()
            )
        }

        /**
         * Creates a color from a Compose color, using the upper 32 bits of its packed value.
         *
         * @param [color] The Compose color.
         */
        fun composeColor(color: ComposeColor): Color {
            // For an sRGB Compose color the upper 32 bits hold ARGB, e.g. Color(0xFFC3221D) yields
            // 0xFFC3221D.
            return Color((color.value shr 32).toLong())
        }
    }
}
