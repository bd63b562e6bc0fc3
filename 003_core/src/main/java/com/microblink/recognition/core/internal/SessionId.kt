package com.microblink.recognition.core.internal

/**
 * Unique SessionService identifier that is used to identify the session.
 *
 * The type tells the developer that, while it is represented as a `String` value,
 * it should not be mixed up with other string values.
 * */
@JvmInline
internal value class SessionId(val value: String)
