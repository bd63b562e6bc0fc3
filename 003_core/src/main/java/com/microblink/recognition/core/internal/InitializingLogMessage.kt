/*
 * Supplies a fixed log line announcing that the native SDK is initializing.
 */
package com.microblink.recognition.core.internal

internal object InitializingLogMessage : () -> String {

	override fun invoke(): String = "initializing native sdk"
}
