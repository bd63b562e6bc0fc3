@file:JvmName("Paths")

package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.internal.Version

/**
 * Path segments rather than full URLs, meant to follow the version descriptor from
 * buildVersionPath.
 */
const val PATH_PRODUCTS = "products"

const val PATH_SESSION = "sessions"

/**
 * Builds a path starting with the version descriptor, followed by the segments added by [builder].
 */
internal fun buildVersionPath(
    version: Version = Version.ONE,
    builder: MutableList<String>.() -> Unit = {}
): List<String> =
    listOf(version.descriptor) + mutableListOf<String>().also { path -> builder.invoke(path) }
