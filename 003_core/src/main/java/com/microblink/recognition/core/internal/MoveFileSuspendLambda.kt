/*
 * Moves a file to its destination with an Okio atomic move, first asking the capture to create the
 * destination's parent directory if needed.
 */
package com.microblink.recognition.core.internal

import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

internal class MoveFileSuspendLambda(
    private val destination: File,
    private val source: File,
    private val capture: MediaCapture
) {

    suspend operator fun invoke() {
        val destinationDir = destination.parentFile
        // A destination with no parent in its path skips directory creation.
        if (destinationDir != null) {
            capture.createDirectoryIfRequired(destinationDir)
        }

        FileSystem.SYSTEM.atomicMove(
            source = source.toOkioPath(),
            target = destination.toOkioPath()
        )
    }
}
