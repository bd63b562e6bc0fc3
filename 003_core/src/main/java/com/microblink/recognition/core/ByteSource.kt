/*
 * Wraps a raw byte array without allocating a separate wrapper object.
 */
package com.microblink.recognition.core

@JvmInline
value class ByteSource @PublishedApi internal constructor(
    val bytes: ByteArray
)
