/*
 * Wraps a string id that defaults to a new random UUID string each time one is built without a
 * value.
 */
package com.microblink.recognition.core

import java.util.UUID

@JvmInline
value class UniqueId(val value: String = UUID.randomUUID().toString())
