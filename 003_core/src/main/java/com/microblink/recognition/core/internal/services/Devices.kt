/*
 * Wraps a device, its license and the environment into a Ktor request-configuration lambda.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.internal.Device
import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.core.internal.NetworkClientDsl
import io.ktor.client.request.HttpRequestBuilder

@NetworkClientDsl
internal fun Devices(
    device: Device,
    license: String,
    environment: Environment
): HttpRequestBuilder.() -> Unit {
    // The arguments go through unchanged and in the same order, and nothing is checked here.
    return RegisterDeviceConfig(
        device,
        license,
        environment
    )
}
