/*
 * Returns true for any path that is not a directory, nonexistent paths included; one shared
 * instance suffices.
 */
package com.microblink.recognition.camera.ui.internal

import java.io.File

class FileNotDirectoryFilter : (@JvmSuppressWildcards File) -> Boolean {
    override fun invoke(file: @JvmSuppressWildcards File): Boolean = !file.isDirectory

    companion object {
        val instance = FileNotDirectoryFilter()
    }
}
