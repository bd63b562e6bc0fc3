package com.microblink.recognition.core

/**
 * Marks SDK declarations that are public for the SDK's own parts and not meant for apps.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR
)
@Retention(AnnotationRetention.BINARY)
annotation class InternalRecognitionApi
