package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events
import io.ktor.client.statement.HttpResponse

/**
 * Routes the `messages` and `response` callbacks of [HttpMetrics] to the [Events] log.
 */
internal class HttpMetricsConfigurator(
    private val events: Events,
) : (HttpMetrics) -> Unit {
    override fun invoke(metrics: HttpMetrics) {
        metrics.messages = LogMessageHandler(events)
        // The description is built inside the lambda passed to events.log, not when the callback
        // is set.
        metrics.response = { response: HttpResponse ->
            events.log { HttpResponseDescription(response).invoke() }
        }
    }
}
