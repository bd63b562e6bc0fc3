/*
 * Wraps a license key string in a type-safe, allocation-free value class.
 */
package com.microblink.recognition.core

@JvmInline
value class SdkLicense(val key: String)
