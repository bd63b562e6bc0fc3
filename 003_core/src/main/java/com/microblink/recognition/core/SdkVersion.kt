/*
 * Wraps a version string in a type-safe, allocation-free value class.
 */
package com.microblink.recognition.core

@JvmInline
value class SdkVersion(val version: String)
