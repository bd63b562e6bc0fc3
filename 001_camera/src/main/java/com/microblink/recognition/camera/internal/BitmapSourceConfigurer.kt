package com.microblink.recognition.camera.internal

import android.graphics.BitmapFactory
import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.Preview

/**
 * A function serving as a [BitmapSource.Builder] configurer.
 *
 * @param preview The preview for the recognition.
 */
internal class BitmapSourceConfigurer(
    private val preview: Preview
) : (BitmapSource.Builder) -> Unit {

    /**
     * Configures the given [builder] instance.
     */
    override fun invoke(builder: BitmapSource.Builder) {
        with(builder) {
            // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image
            // format, so the bitmap passed here may be null.
            bitmap(BitmapFactory.decodeByteArray(preview.source.bytes, 0, preview.source.bytes.size))
        }
    }
}
