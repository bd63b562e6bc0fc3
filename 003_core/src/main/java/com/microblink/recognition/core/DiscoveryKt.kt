/*
 * Applies the lambda to a new Builder and returns its Discovery.
 */
@file:JvmName("DiscoveryKt")

package com.microblink.recognition.core

fun Discovery(initializer: Discovery.Builder.() -> Unit): Discovery {
    val builder = Discovery.Builder()
    builder.initializer()
    return builder.build()
}
