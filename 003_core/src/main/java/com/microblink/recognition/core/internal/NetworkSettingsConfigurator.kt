/*
 * Fills NetworkSettings with the given environment and with metrics callbacks that log to the same
 * events instance.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events

internal class NetworkSettingsConfigurator(
    private val environment: Environment,
    private val events: Events,
) : (NetworkSettings) -> Unit {
    override fun invoke(settings: NetworkSettings) {
        settings.environment = environment
        // Each invoke creates a new HttpMetricsConfigurator that shares the events passed in here.
        settings.metrics = HttpMetricsConfigurator(events)
    }
}
