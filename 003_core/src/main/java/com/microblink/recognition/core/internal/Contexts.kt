package com.microblink.recognition.core.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import java.io.InputStream

/**
 * Opens asset [name] in context and decodes it to
 * [Bitmap].
 *
 * @param events Entry point to use to invoke events like logs, failures or throwable.
 *
 * @return A failed result if the asset could not be opened or decoded.
 */
fun Context.assets(name: String, events: Events = BlinkRecognitionSdk.events): Result<Bitmap> =
    runCatching {
        // The asset name is logged before it is opened, so a failed open still leaves a log entry.
        assets.also { events.log(message = { name }) }
            .open(name)
            .use { checkNotNull(BitmapFactory.decodeStream(it)) { "$name holds no image" } }
    }

/**
 * Opens asset [name] in context and inputs it to
 * [InputStream].
 *
 * @param events Entry point to use to invoke events like logs, failures or throwable.
 *
 * @return A failed result if the asset could not be opened.
 */
fun Context.stream(name: String, events: Events = BlinkRecognitionSdk.events): Result<InputStream> = runCatching {
    // The caller owns the returned stream and must close it.
    assets.also { events.log(message = { name }) }.open(name)
}
