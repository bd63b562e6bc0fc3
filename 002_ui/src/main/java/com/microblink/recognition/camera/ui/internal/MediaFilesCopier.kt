/*
 * Copies every regular file under a session's temporary directory into its session directory, both
 * resolved under the configured media file or the default directory, logging each step through the
 * manager's events.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Session

import java.io.File

internal class MediaFilesCopier(private val manager: MediaOptionsManager) {
    suspend fun copy(session: Session) {
        manager.events.log(message = NewSessionMigrationLog(session))
        val dir = manager.mediaOptions.file() ?: manager.defaultDirectory()
        val tmpDir = manager.tmpDirectory(dir, session)
        val sessionDir = manager.sessionDirectory(dir, session)
        // The session log and directory lookups run before this check, so a session without an id
        // is still logged but nothing is copied.
        if (session.id == null) return

        val tmpFiles = tmpDir.walkBottomUp().filter(FileNotDirectoryFilter()).toList()
        tmpFiles.forEach { srcFile ->
            manager.events.log(message = TmpFileLog(srcFile))
            val dstFile = File(sessionDir, srcFile.name)
            manager.events.log(message = FileMoveLogMessage(srcFile, dstFile))
            manager.copyFile(srcFile, dstFile)
        }
    }
}
