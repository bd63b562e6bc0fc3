package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.internal.Device
import com.microblink.recognition.core.internal.Environment
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class RegisterDeviceConfig(
    val device: Device,
    val token: String,
    val environment: Environment
) : (HttpRequestBuilder) -> Unit {

    /**
     * No Platform header is set here, unlike the session and shelf requests.
     */
    override fun invoke(builder: HttpRequestBuilder) {
        builder.contentType(ContentType.Application.Json)
        builder.url(DevicesUrlConfig(environment))
        // Device fields are nested under a single device object. The platform is sent by its name,
        // and the token goes in as the licence key.
        val body = DevicesBody(
            device = DeviceBody(
                name = device.name,
                type = device.model,
                platform = device.platform.name(),
                key = token,
                idfv = device.uuid.value
            )
        )
        builder.setBody(body)
        builder.method = HttpMethod.Post
    }

}
