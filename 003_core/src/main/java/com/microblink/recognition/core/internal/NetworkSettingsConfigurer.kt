package com.microblink.recognition.core.internal

/** Leaves the network settings unchanged. */
internal object NetworkSettingsConfigurer : (NetworkSettings) -> Unit {
    /**
     * An empty body lets this serve as a configuration block that changes nothing.
     */
    override fun invoke(settings: NetworkSettings) {}
}
