/*
 * Builds a message naming a decoded bitmap path, but only when it is invoked.
 */
package com.microblink.recognition.core.internal

private class PathDescription(
    private val path: String,
) : () -> String {
    override fun invoke(): String = "decoded bitmap path $path"
}
