/*
 * Log text for a failed image copy; a null cause message prints as null.
 */
package com.microblink.recognition.core.internal

internal class CopyFailureMessage(private val cause: Throwable) : () -> String {
    override operator fun invoke() = "Failed to copy image: ${cause.message}"
}
