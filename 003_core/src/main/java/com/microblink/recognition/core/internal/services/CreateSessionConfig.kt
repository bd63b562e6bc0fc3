/*
 * Configures a POST request that creates a session: it targets the sessions URL, declares a JSON
 * body, adds a Platform header from the constructor, and sends a CreateSession.Request built from
 * a fresh SessionSettings that the caller's configurer fills.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.internal.Environment
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class CreateSessionConfig(
    val platform: Platform,
    val environment: Environment,
    val sessionConfigurer: (SessionSettings) -> Unit
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        builder.url(SessionsUrlConfig(environment))
        builder.contentType(ContentType.Application.Json)
        val sessionSettings = SessionSettings()
        // The configurer must run before the body is built, because the SDK version and the body's
        // platform are read from the settings it has just edited.
        sessionConfigurer.invoke(sessionSettings)
        val body = CreateSession.Request(sdkVersion = sessionSettings.sdk.version, platform = sessionSettings.platform.name())
        builder.setBody(body)
        builder.header("Platform", platform.type())
        builder.method = HttpMethod.Post
    }

}
