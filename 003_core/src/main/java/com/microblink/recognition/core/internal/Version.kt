/*
 * Enumerates API versions; each constant carries its textual descriptor, such as v1.
 */
package com.microblink.recognition.core.internal

internal enum class Version(val descriptor: String) {
	ONE(descriptor = "v1")
}
