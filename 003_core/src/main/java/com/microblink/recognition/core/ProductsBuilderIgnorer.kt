/*
 * A no-op (Products.Builder) -> Unit that leaves the builder untouched.
 */
package com.microblink.recognition.core

object ProductsBuilderIgnorer : (Products.Builder) -> Unit {
    override fun invoke(builder: Products.Builder) {
        // Intentionally does nothing.
    }
}
