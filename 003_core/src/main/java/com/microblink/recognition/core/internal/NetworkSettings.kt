/*
 * Mutable network configuration filled in by the client DSL. The default OkHttp engine is built
 * once from the timeout and retry values given to the constructor, so assigning those fields later
 * leaves that engine unchanged.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

@NetworkClientDsl
internal data class NetworkSettings(
    var environment: Environment = Environment.PRODUCTION,
    var connectTimeout: Long? = null,
    var readTimeout: Long? = null,
    var writeTimeout: Long? = null,
    var retryOnConnectionFailure: Boolean = false,
    var engine: HttpClientEngine = OkHttp.create(
        OkHttpConfigurator(connectTimeout, readTimeout, writeTimeout, retryOnConnectionFailure)
    ),
    var metrics: HttpMetrics.() -> Unit = NoOpHttpMetricsConfigurator,
)
