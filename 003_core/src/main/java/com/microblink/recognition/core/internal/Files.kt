/*
 * Decodes an image file into a bitmap, wrapped in a Result.
 */
package com.microblink.recognition.core.internal

import android.graphics.BitmapFactory
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import java.io.File

internal fun File.toBitmap(events: Events = BlinkRecognitionSdk.events) = runCatching {
    absolutePath.also { path -> events.log { "Decoding bitmap from $path" } }.run {
        // A null decode becomes an IllegalStateException captured in the Result.
        checkNotNull(BitmapFactory.decodeFile(this)) { "$this holds no image" }
    }
}
