/*
 * Exposes a function that returns a lambda to configure an HttpRequestBuilder for creating a
 * session.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.core.internal.NetworkClientDsl
import io.ktor.client.request.HttpRequestBuilder

/**
 * Builds the lambda from the platform, the environment and an optional SessionSettings block by
 * passing them to CreateSessionConfig; the block defaults to empty, so callers may omit it.
 */
@NetworkClientDsl
fun CreateSession(
    platform: Platform,
    environment: Environment,
    session: SessionSettings.() -> Unit = {}
): HttpRequestBuilder.() -> Unit = CreateSessionConfig(platform, environment, session)
