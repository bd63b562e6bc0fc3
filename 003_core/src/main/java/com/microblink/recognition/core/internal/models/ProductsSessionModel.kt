package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model holding session and frame identifiers.
 *
 * @property sessionId Identifier of the session, serialized as `session_id`
 * @property frameId Identifier of the frame, serialized as `frame_id`
 */
@Serializable
internal data class ProductsSessionModel(
    @SerialName("session_id")
    val sessionId: String? = null,

    @SerialName("frame_id")
    val frameId: String? = null
)
