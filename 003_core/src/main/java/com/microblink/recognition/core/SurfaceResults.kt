/*
 * Models an outcome as either a non-null success value, nothing, or a thrown failure.
 */
package com.microblink.recognition.core

sealed class SurfaceResults<out T> {
    data class Success<T : Any>(val data: T) : SurfaceResults<T>()
    object None : SurfaceResults<Nothing>()
    data class Failure(val throwable: Throwable) : SurfaceResults<Nothing>()
}
