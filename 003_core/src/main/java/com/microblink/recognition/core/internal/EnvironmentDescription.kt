/*
 * Holds a supplier that always returns true and a lazily built message naming the manifest
 * environment.
 */
package com.microblink.recognition.core.internal

internal object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}

private class EnvironmentDescription(
    private val environmentName: String,
) : () -> String {
    override fun invoke(): String = "environment from manifest $environmentName"
}
