/*
 * Fits wherever an HttpMetrics configurator is required; calling it changes nothing.
 */
package com.microblink.recognition.core.internal

/** Leaves [HttpMetrics] unconfigured. */
internal object NoOpHttpMetricsConfigurator : (HttpMetrics) -> Unit {
    override fun invoke(metrics: HttpMetrics) = Unit
}
