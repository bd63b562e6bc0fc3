/*
 * Wraps one Boolean flag that says whether logging is enabled.
 */
package com.microblink.recognition.core

import kotlin.jvm.JvmInline

@InternalRecognitionApi
@JvmInline
value class Logging(
    val enabled: Boolean
)
