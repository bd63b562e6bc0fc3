/*
 * Log text naming the security environment by its string form.
 */
package com.microblink.recognition.core.internal

internal class SecurityEnvironmentMessage(private val environment: Environment) : () -> String {
    override operator fun invoke() = "security environment $environment"
}
