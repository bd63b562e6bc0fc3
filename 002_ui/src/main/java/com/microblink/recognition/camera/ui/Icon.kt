package com.microblink.recognition.camera.ui

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

/**
 * An icon represented as a drawable id.
 */
@Parcelize
class Icon internal constructor(
    @DrawableRes val id: Int,
) : Parcelable {

    /**
     * The internal constructor leaves drawableRes as the only public way to make an Icon.
     */
    companion object {

        /**
         * Creates an icon from its drawable resource id.
         *
         * ```
         * val icon = Icon.drawableRes(R.drawable.close_button)
         * ```
         *
         * @param [id] The resource id of the icon.
         */
        fun drawableRes(@DrawableRes id: Int): Icon {
            // The id is stored without any check.
            return Icon(id)
        }
    }
}
