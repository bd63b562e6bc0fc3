/*
 * Holds one error and hands back the same instance whenever invoked.
 */
package com.microblink.recognition.core.internal

internal class FailureSupplier2(private val error: Throwable) : () -> Throwable {

	override fun invoke(): Throwable {
		return error
	}
}
