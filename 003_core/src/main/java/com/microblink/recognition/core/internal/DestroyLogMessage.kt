/*
 * Supplies a fixed log line announcing that the native SDK is being destroyed.
 */
package com.microblink.recognition.core.internal

internal object DestroyLogMessage : () -> String {

	override fun invoke(): String = "destroying native sdk"
}
