/*
 * Saves bitmaps to files as JPEG at quality 100 and moves files into place, creating missing
 * parent directories as needed. Both save and move wrap their work in runCatching, so failures are
 * logged through events instead of thrown, and success logs the destination path. move runs on the
 * IO dispatcher.
 */
package com.microblink.recognition.core.internal

import android.graphics.Bitmap
import com.microblink.recognition.core.Events
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink

class MediaCapture(private val events: Events) {

    /**
     * Does nothing when the path already exists, and the result of mkdirs is not checked.
     */
    internal fun createDirectoryIfRequired(file: File) {
        if (!file.exists()) {
            events.log { "Capture directory not found, creating a new one at path ${file.absolutePath}" }
            file.mkdirs()
        }
    }

    // Does not switch dispatchers: the work runs in the caller's coroutine context.
    internal suspend fun save(bitmap: Bitmap, sinkFile: File): Unit = with(Dispatchers.IO) {
        runCatching {
            events.log { "Saving image bitmap to ${sinkFile.absolutePath}" }
            // The okio file sink creates or truncates sinkFile, and use closes the stream even
            // when compress throws.
            sinkFile.sink().buffer().outputStream().use { stream ->
                bitmap.compress(DEFAULT_COMPRESS, DEFAULT_COMPRESSION_QUALITY, stream)
            }
        }
            .onFailure { error -> events.log { COPY_FILE_EXCEPTION.format(error) } }
            .onSuccess { events.log { SUCCESSFUL_COPY.format(sinkFile.absolutePath) } }
    }

    internal suspend fun move(source: File, destination: File): Unit = withContext(Dispatchers.IO) {
        runCatching {
            destination.parentFile?.let(::createDirectoryIfRequired)
            // overwrite = true replaces any existing destination, and the source is deleted only
            // if the copy did not throw.
            source.copyTo(target = destination, overwrite = true)
            source.delete()
        }
            .onFailure { error -> events.log { COPY_FILE_EXCEPTION.format(error) } }
            .onSuccess { events.log { SUCCESSFUL_COPY.format(destination.absolutePath) } }
    }

    private companion object {

        /**
         * The %s receives the throwable's toString, so the log shows its class and message.
         */
        const val COPY_FILE_EXCEPTION = "Failed to copy image: %s"
        const val SUCCESSFUL_COPY = "Successfully copied contents to %s"

        /**
         * Bitmap.compress takes quality from 0 to 100, so this is the highest setting.
         */
        const val DEFAULT_COMPRESSION_QUALITY = 100

        val DEFAULT_COMPRESS = Bitmap.CompressFormat.JPEG
    }

}
