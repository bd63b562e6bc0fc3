/*
 * Builds a Product by running a lambda on a fresh Builder.
 */
@file:JvmName("ProductKt")

package com.microblink.recognition.core

@JvmSynthetic
public inline fun Product(initializer: Product.Builder.() -> Unit): Product =
    Product.Builder().apply(initializer).build()
