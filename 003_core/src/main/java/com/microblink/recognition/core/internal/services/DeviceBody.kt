/*
 * Describes the serializable JSON payload that identifies a device, its platform and its license
 * key.
 */
package com.microblink.recognition.core.internal.services

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the JSON key, so renaming a property does not change the JSON; for
 * example, name is written as device_name and key as license_key.
 */
@Serializable
internal data class DeviceBody(

    @SerialName("device_name")
    val name: String,

    @SerialName("device_type")
    val type: String,

    @SerialName("platform")
    val platform: String,

    @SerialName("license_key")
    val key: String,

    @SerialName("idfv")
    val idfv: String
)
