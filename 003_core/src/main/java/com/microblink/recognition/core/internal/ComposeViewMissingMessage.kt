/*
 * Lazily builds a log message embedding the class-loading failure's text.
 */
package com.microblink.recognition.core.internal

internal class ComposeViewMissingMessage(
    private val throwable: Throwable,
) : () -> String by { "compose view is not in the class path $throwable" }
