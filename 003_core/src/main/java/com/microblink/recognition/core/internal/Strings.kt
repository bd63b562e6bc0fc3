/*
 * Turns a string into a plain Throwable carrying it as the message.
 */
package com.microblink.recognition.core.internal

internal fun String.asThrowable(): Throwable = Throwable(message = this)
