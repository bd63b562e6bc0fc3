/*
 * Device record whose properties kotlinx.serialization maps mostly to snake_case serial names.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input with any key missing.
 */
@Serializable
internal data class DeviceModel(
    val id: Long? = null,
    @SerialName("auth_id") val authId: Int? = null,
    @SerialName("auth_client_id") val clientId: Int? = null,
    @SerialName("auth_app_id") val appId: Int? = null,
    @SerialName("device_name") val name: String? = null,
    @SerialName("device_type") val type: String? = null,
    val platform: String? = null,
)
