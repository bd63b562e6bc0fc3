/*
 * Decodes a response carrying a success flag and a nested session through kotlinx.serialization.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults make both keys optional, so an absent key decodes as null instead of failing.
 */
@Serializable
internal data class SessionResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("session")
    val session: SessionModel? = null
)
