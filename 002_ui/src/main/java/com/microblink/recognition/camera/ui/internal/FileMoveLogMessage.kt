/*
 * Lazily builds a log line with both paths, formatted only when invoked.
 */
package com.microblink.recognition.camera.ui.internal

import java.io.File

class FileMoveLogMessage(private val source: File, private val destination: File) :
    () -> String {
    override fun invoke(): String = "Moving ${source.path} to ${destination.path}"
}
