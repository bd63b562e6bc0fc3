/*
 * Tunes Ktor's OkHttp engine. Each non-null timeout is applied in milliseconds, and the retry flag
 * is always applied.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit

/**
 * Applies the optional timeouts (milliseconds) and the retry setting to Ktor's OkHttp engine.
 */
internal class OkHttpConfigurator(
    private val connectTimeoutMillis: Long?,
    private val readTimeoutMillis: Long?,
    private val writeTimeoutMillis: Long?,
    private val retryOnConnectionFailure: Boolean,
) : (OkHttpConfig) -> Unit {
    override fun invoke(config: OkHttpConfig) {
        config.config {
            // A null timeout skips the call, so OkHttp keeps its own default; for example, 5000
            // sets a 5000 ms connect timeout.
            connectTimeoutMillis?.let { connectTimeout(it, TimeUnit.MILLISECONDS) }
            readTimeoutMillis?.let { readTimeout(it, TimeUnit.MILLISECONDS) }
            writeTimeoutMillis?.let { writeTimeout(it, TimeUnit.MILLISECONDS) }
            // Unlike the timeouts, this is set on every call, whether true or false.
            retryOnConnectionFailure(retryOnConnectionFailure)
        }
    }
}
