package com.microblink.recognition.core.internal

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Blocks for nested receivers with this marker can't call outer receivers without an explicit
 * this.
 */
@DslMarker
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NetworkClientDsl
