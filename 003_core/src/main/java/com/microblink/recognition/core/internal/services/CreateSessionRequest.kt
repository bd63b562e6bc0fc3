/*
 * Defines the JSON request body for creating a session, nested as Request inside CreateSession.
 */
package com.microblink.recognition.core.internal.services

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal object CreateSession {

    /**
     * Both fields are always serialized, under the snake_case keys sdk_version and platform.
     */
    @Serializable
    data class Request(

        @SerialName("sdk_version")
        val sdkVersion: String,

        @SerialName("platform")
        val platform: String
    )
}
