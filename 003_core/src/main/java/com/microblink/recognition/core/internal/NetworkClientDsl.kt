/*
 * Marks network-client DSL scopes, so that nested builder lambdas cannot implicitly reach members
 * of an outer receiver.
 */
package com.microblink.recognition.core.internal

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@DslMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NetworkClientDsl
