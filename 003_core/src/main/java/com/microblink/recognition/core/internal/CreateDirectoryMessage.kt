/*
 * Log text announcing that a missing destination directory will now be created.
 */
package com.microblink.recognition.core.internal

import java.io.File

internal class CreateDirectoryMessage(private val directory: File) : () -> String {
    override operator fun invoke() = "destination directory ${directory.absolutePath} does not exist creating now"
}
