/*
 * Maps the session_id key onto id, which stays null when the key is missing.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SessionModel(
    @SerialName("session_id")
    val id: String? = null
)
