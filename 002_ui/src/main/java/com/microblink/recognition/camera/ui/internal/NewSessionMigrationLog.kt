/*
 * Supplies a log message, built only when invoked, announcing a detected session and the migration
 * of images into its directory.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Session

internal class NewSessionMigrationLog(private val session: Session) : () -> String {
    override fun invoke(): String {
        return "New API session detected $session, migrating images from tmp directory to session " +
                "directory"
    }
}
