/*
 * Log text for a finished copy, giving the destination's absolute path.
 */
package com.microblink.recognition.core.internal

import java.io.File

internal class CopySuccessMessage(private val file: File) : () -> String {
    override operator fun invoke() = "Successfully copied contents to ${file.absolutePath}"
}
