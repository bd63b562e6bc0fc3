/*
 * Wraps a captured error in a supplier that returns that same instance on every call.
 */
package com.microblink.recognition.core.internal

internal class CauseSupplier3(private val error: Throwable) : () -> Throwable {

	override fun invoke(): Throwable {
		return error
	}
}
