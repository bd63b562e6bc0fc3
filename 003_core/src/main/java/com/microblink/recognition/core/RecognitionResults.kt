package com.microblink.recognition.core

/**
 * Covariant, so None and Failure, typed Nothing, fit any RecognitionResults<T>. Found data is
 * never null.
 */
sealed class RecognitionResults<out T> {

    /**
     * Found recognized object [data]
     */
    data class Found<T : Any>(
        val data: T
    ) : RecognitionResults<T>()

    /**
     * No recognized object.
     */
    object None : RecognitionResults<Nothing>()

    /**
     * Failure.
     */
    data class Failure(
        val throwable: Throwable
    ) : RecognitionResults<Nothing>()
}
