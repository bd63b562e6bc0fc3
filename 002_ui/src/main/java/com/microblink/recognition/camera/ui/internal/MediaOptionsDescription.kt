/*
 * Produces a label holding the file's absolute path, which is resolved each time invoke runs.
 */
package com.microblink.recognition.camera.ui.internal

import java.io.File

internal class MediaOptionsDescription(
    private val file: File
) : () -> String {
    override fun invoke(): String {
        return "Media Options ${file.absolutePath}"
    }
}
