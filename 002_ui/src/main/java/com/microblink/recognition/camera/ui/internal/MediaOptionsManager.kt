/*
 * Builds the MediaOptions that say where a captured image is written, using the configured file or
 * an app-private default directory plus the current session. It also watches the session flow and
 * passes each newly created session, judged by SessionIdComparator, to MediaFilesCopier on an
 * IO-backed supervisor scope. Sessions without a public id get a directory named by their internal
 * id.
 */
package com.microblink.recognition.camera.ui.internal

import android.content.Context
import com.microblink.recognition.camera.MediaOptions
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.MediaFormat
import com.microblink.recognition.core.Session
import com.microblink.recognition.core.SessionState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class MediaOptionsManager(
    private val context: Context,
    internal val mediaOptions: MediaOptions,
    private val session: StateFlow<SessionState>,
    private val scope: CloseableCoroutineScope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.IO),
    internal val events: Events = BlinkRecognitionSdk.events,
) {

    init {
        observeSessionCreation()
    }

    /**
     * mapNotNull drops every state that is not Created, and distinctUntilChanged keeps the copier
     * from running again for a session the comparator judges equal to the previous one.
     */
    private fun observeSessionCreation() =
        session
            .mapNotNull { (it as? SessionState.Created)?.session }
            .distinctUntilChanged(SessionIdComparator)
            .onEach(MediaFilesCopier(this)::copy)
            .launchIn(scope)

    /**
     * With no current session, files go straight into the base directory; otherwise they go one
     * level deeper, in a directory named by an id.
     */
    private fun directory(): File {
        val dir = mediaOptions.file() ?: defaultDirectory()
        val session = session.value.session() ?: return dir

        return if (session.id == null) {
            // When the session is temporary, move the file in a temporary directory first.
            tmpDirectory(dir, session)
        } else {
            // When the session already has the ID, put the file directly in a directory for that Session.
            sessionDirectory(dir, session)
        }
    }

    internal fun defaultDirectory(): File = File(context.filesDir, DEFAULT_DIR)

    /**
     * Prefers the public id, then the internal id; with neither, the base directory itself is
     * used, so id "42" under base gives base/42.
     */
    internal fun sessionDirectory(directory: File, session: Session): File =
        (session.id ?: session.internalId)?.let { id -> File(directory, id) } ?: directory

    internal fun tmpDirectory(directory: File, session: Session): File =
        session.internalId?.let { id -> File(directory, id) } ?: directory

    /**
     * Names the file by the current epoch milliseconds and the format's extension.
     */
    private fun frameFileName(format: MediaFormat): String =
        "${System.currentTimeMillis()}.${format.value}"

    internal suspend fun copyFile(source: File, destination: File) {
        withContext(Dispatchers.IO) { FileCopyAction(destination, source).invoke() }
    }

    /**
     * Creates the target directories, then returns new options whose file is the timestamped path
     * inside them.
     */
    internal fun create(): MediaOptions? {
        val dir = directory()
        dir.mkdirs()

        val fileName = frameFileName(mediaOptions.format())
        val filePath = File(dir.absolutePath, fileName)

        // Log that we'll save the captured Image to disk
        events.log { "Captured image will be saved to ${filePath.absolutePath}" }

        return MediaOptions.Builder().file(filePath).build()
    }

    companion object {
        internal const val DEFAULT_DIR = "microblink/images/captured"
    }
}
