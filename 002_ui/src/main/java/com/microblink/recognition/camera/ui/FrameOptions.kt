package com.microblink.recognition.camera.ui

import android.os.Parcelable

import androidx.annotation.IntRange

import com.microblink.recognition.core.FrameFormat
import com.microblink.recognition.core.FrameQuality

import kotlinx.parcelize.Parcelize

/**
 * Options for updating frame data and propagating it to the recognizers used during the
 * multi-frame scanning.
 *
 * Creating frame options is done using [FrameOptions.Builder].
 *
 * @property [quality] The quality of the retrieved image preview frames during
 * the multi-frame scanning, between 0 (lowest quality) and 100 (highest quality).
 * @property [format] The format of the frame passed to the multi-frame scan.
 */
@Parcelize
class FrameOptions private constructor(
    val quality: Int,
    val format: FrameFormat,
) : Parcelable {

    /**
     * Unlike the builder, copy has no defaults, so callers changing only quality must still pass
     * the current format.
     */
    fun copy(quality: Int, format: FrameFormat): FrameOptions {
        return FrameOptions(quality, format)
    }

    /**
     * Class responsible for generating [FrameOptions].
     */
    class Builder {

        /**
         * These defaults apply when a setter is never called: quality 60 and JPEG.
         */
        private var quality: Int = FrameQuality.DEFAULT_QUALITY
        private var format: FrameFormat = FrameFormat.JPEG

        /**
         * Set the [quality] of the retrieved image preview frames during the multi-frame
         * scanning, between 0 (lowest quality) and 100 (highest quality).
         *
         * @param [quality] Image quality of the preview frames. Default: 60.
         * @return The current frame options builder.
         */
        fun quality(@IntRange(0, 100) quality: Int) = apply {
            // @IntRange is only checked by lint, and nothing here rejects values outside 0 to 100.
            this.quality = quality
        }

        /**
         * Set the [format] of the frame passed to the multi-frame scan.
         *
         * Frame format represents the format in which the preview frames are delivered during
         * the multi-frame scan.
         *
         * Default: JPEG.
         *
         * @param [format] Format of the frames delivered during the multi-frame scan.
         * @return The current frame options builder.
         */
        fun format(format: FrameFormat) = apply {
            this.format = format
        }

        /**
         * Creates new [FrameOptions] configuration using the provided builder.
         *
         * @return A new [FrameOptions] configuration with appropriate settings.
         */
        fun build(): FrameOptions {
            // FrameOptions does not override equals, so two instances built with the same values
            // are not equal.
            return FrameOptions(
                quality = quality,
                format = format,
            )
        }
    }
}
