package com.microblink.recognition.camera

import android.os.Parcelable
import com.microblink.recognition.core.MediaFormat
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * Where and in which format a captured picture is saved. Without a file the SDK chooses one.
 */
@Parcelize
class MediaOptions private constructor(
    private val file: File?,
    private val format: MediaFormat,
) : Parcelable {

    fun file(): File? = file

    fun format(): MediaFormat = format

    class Builder {
        private var file: File? = null
        private var format: MediaFormat = MediaFormat.JPEG

        fun file(file: File) = apply { this.file = file }

        fun format(format: MediaFormat) = apply { this.format = format }

        fun build() = MediaOptions(file, format)
    }
}

/**
 * Creates instance of [MediaOptions] in a type-safe manner.
 * @param initializer The block on [MediaOptions.Builder] for setting options for capture media.
 * @return The instance of [MediaOptions] with desired configuration.
 */
public fun MediaOptions(
    initializer: MediaOptions.Builder.() -> Unit
): MediaOptions {
    // A fresh builder per call keeps options set in one initializer out of any other instance.
    return MediaOptions.Builder().apply(initializer).build()
}
