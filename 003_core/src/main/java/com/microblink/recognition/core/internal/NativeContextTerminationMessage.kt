/*
 * Log text for terminating the recognizer provider's native context, read at invocation time.
 */
package com.microblink.recognition.core.internal

internal class NativeContextTerminationMessage(private val provider: RecognizerProvider) : () -> String {
    override operator fun invoke() = "terminate native context ${provider.nativeContext}"
}
