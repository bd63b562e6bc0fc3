/*
 * Serializable payload that nests a single DeviceBody under the serialized name "device", kept by
 * @Keep.
 */
package com.microblink.recognition.core.internal.services

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class DevicesBody(
    @SerialName("device")
    val device: DeviceBody,
)
