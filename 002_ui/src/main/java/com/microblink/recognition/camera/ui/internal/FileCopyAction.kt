package com.microblink.recognition.camera.ui.internal

import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

internal class FileCopyAction(
    private val target: File,
    private val source: File
) {
    suspend fun invoke() {
        // Create the missing parent directory before copying source over target.
        val file: File? = target.parentFile
        if (file != null && !file.exists()) {
            file.mkdirs()
        }
        FileSystem.SYSTEM.copy(source.toOkioPath(), target.toOkioPath())
    }
}
