package com.microblink.recognition.camera.ui

/**
 * DSL entry point: applies the initializer to a fresh builder, then builds it.
 */
fun ProductsOptions(initializer: ProductsOptions.Builder.() -> Unit): ProductsOptions {
    val builder = ProductsOptions.Builder()
    builder.initializer()
    return builder.build()
}
