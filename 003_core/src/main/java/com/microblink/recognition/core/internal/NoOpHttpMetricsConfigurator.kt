package com.microblink.recognition.core.internal

/** Leaves [HttpMetrics] unconfigured. */
private object NoOpHttpMetricsConfigurator : (HttpMetrics) -> Unit {
    override fun invoke(metrics: HttpMetrics) = Unit
}
