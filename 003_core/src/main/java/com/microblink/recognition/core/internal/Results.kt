package com.microblink.recognition.core.internal

/**
 * Represents the result of an operation, which can be either [Success], [Failure], or [None].
 *
 * `Results` is a sealed class with three subclasses:
 *
 * 1. `Success`:
 *    - Represents a successful operation and holds the resulting data.
 *    - Typically returned as `Success(data)` where `data` is the result value.
 *
 * 2. `Failure`:
 *    - Represents a failed operation and holds the reason for the failure in `throwable`.
 *    - Can either be `Failure.Recoverable` or `Failure.NonRecoverable`.
 *        - `Failure.Recoverable`: Represents errors that may be fixed with a retry or retried with a different value.
 *        - `Failure.NonRecoverable`: Represents errors that cannot be resolved by retrying.
 *
 * 3. `None`:
 *    - Represents a state where no result is available.
 *    - Typically returned when no data is processed or the operation does not produce a meaningful value.
 *
 * Examples:
 * ```kotlin
 * val successResult = Results.Success("Operation completed successfully!")
 * val failureResult = Results.Failure.Recoverable(IOException("File not found"))
 * val failureResult2 = Results.Failure.NonRecoverable(IOException("File not found"))
 * val noResult = Results.None
 * ```
 */
internal sealed class Results<out T> {
    /**
     * T is bounded by Any, so null data cannot be wrapped here; None stands for having no result.
     */
    internal data class Success<out T : Any>(val data: T) : Results<T>()
    /**
     * Failure extends Results<Nothing>, so because T is covariant any failure fits any Results<T>.
     */
    internal sealed class Failure(val throwable: Throwable) : Results<Nothing>() {
        internal class NonRecoverable(throwable: Throwable) : Failure(throwable)
        internal class Recoverable(throwable: Throwable) : Failure(throwable)
    }
    /**
     * A single shared instance, so it can be compared by identity.
     */
    internal object None : Results<Nothing>()
}
