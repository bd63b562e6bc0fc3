/*
 * Serializable response shape with an optional status, error messages, device and authentication
 * data, each null when absent.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key auth_response fills the authentication property.
 */
@Serializable
internal data class DevicesModel(
    val status: Int? = null,
    val errors: List<String>? = null,
    val device: DeviceModel? = null,
    @SerialName(value = "auth_response") val authentication: AuthenticationModel? = null
)
