/*
 * Builds a Dietary by running the lambda on a new Builder.
 */
@file:JvmName("DietaryKt")

package com.microblink.recognition.core

fun Dietary(initializer: Dietary.Builder.() -> Unit): Dietary {
    val builder = Dietary.Builder()
    builder.initializer()
    return builder.build()
}
