/*
 * Wraps one throwable so it can be handed over as a lazy supplier.
 */
package com.microblink.recognition.core.internal

internal class ExceptionSupplier(private val error: Throwable) : () -> Throwable {

	override fun invoke(): Throwable {
		return error
	}
}
