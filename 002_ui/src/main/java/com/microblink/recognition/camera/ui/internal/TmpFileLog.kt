/*
 * Supplies a log message, built only when invoked, reporting a tmp file by its absolute path.
 */
package com.microblink.recognition.camera.ui.internal

import java.io.File

internal class TmpFileLog(
    private val file: File,
) : () -> String {
    override fun invoke(): String {
        return "Tmp file found: ${file.absolutePath}"
    }
}
