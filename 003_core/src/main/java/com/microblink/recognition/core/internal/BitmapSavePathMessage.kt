/*
 * Lazily builds a log message naming where a bitmap is saved.
 */
package com.microblink.recognition.core.internal

import java.io.File

internal class BitmapSavePathMessage(private val file: File) : () -> String {
    override operator fun invoke() = "Saving bitmap to: ${file.path}"
}
