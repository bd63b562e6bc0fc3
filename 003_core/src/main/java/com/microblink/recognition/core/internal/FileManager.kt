/*
 * Builds per-session frame file paths under the app's files directory and deletes them per
 * session.
 */
package com.microblink.recognition.core.internal

import android.content.Context
import com.microblink.recognition.core.MediaFormat
import com.microblink.recognition.core.Session
import java.io.File

internal class FileManager(private val context: Context, private val mediaFormat: MediaFormat) {

    private fun sessionDirectory(session: Session) = File(
        context.filesDir,
        IMAGES_DIR.format(session.id)
    )

    private fun frameFileName(): String = "${System.currentTimeMillis()}.${mediaFormat.value}"

    /**
     * Makes the session directory and returns, uncreated, a file named by current milliseconds and
     * the format value; calls within one millisecond share a name.
     */
    internal fun create(session: Session) = sessionDirectory(session).apply {
        mkdirs()
    }.let { file ->
        File(file.absolutePath, frameFileName())
    }

    internal fun deleteSessionFrames(session: Session) = sessionDirectory(session).deleteRecursively()

    private companion object {
        private const val IMAGES_DIR = "microblink/images/internal/%s"
    }

}
