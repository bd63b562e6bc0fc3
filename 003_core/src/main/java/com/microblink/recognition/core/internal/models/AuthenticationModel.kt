/*
 * Carries authentication data read from JSON: the auth token, the refresh token, and the device,
 * usage, app and client details.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any of these keys still decodes, and
 * callers must check each field for null.
 */
@Serializable
internal data class AuthenticationModel(
    @SerialName("device")
    val device: DeviceModel? = null,
    @SerialName("auth_token")
    val token: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("device_usage")
    val usage: DeviceUsageModel? = null,
    @SerialName("app")
    val application: ApplicationModel? = null,
    @SerialName("client")
    val client: ClientModel? = null
)
