/*
 * Sealed contract for backend APIs; each implementation supplies the host it targets.
 */
package com.microblink.recognition.core.internal.services

internal sealed interface Api {

    val host: String
}
