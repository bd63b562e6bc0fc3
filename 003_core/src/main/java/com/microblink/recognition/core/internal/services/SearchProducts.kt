/*
 * Builds the Ktor request configuration for a shelf product search from an image source, a product
 * name, a platform and an environment, and hands everything to ShelfRecognitionRequestConfig.
 * Callers can pass frame, feature and store lambdas to adjust nested settings. These default to
 * FrameSettingsIgnorer, FeatureSettingsIgnorer and EmptyStoreSettingsConfig.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.Country
import com.microblink.recognition.core.FeatureSettingsIgnorer
import com.microblink.recognition.core.FrameSettingsIgnorer
import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.GeoLocation
import com.microblink.recognition.core.internal.NetworkClientDsl
import io.ktor.client.request.HttpRequestBuilder

/**
 * The callee takes the arguments in a different order: sessionId moves second and name follows
 * location, so both lists must stay aligned. Country defaults to Country.default(), while uid,
 * location and sessionId default to null.
 */
@NetworkClientDsl
fun SearchProducts(
    source: BitmapSource,
    name: String,
    platform: Platform,
    environment: Environment,
    uid: String? = null,
    country: Country? = Country.default(),
    location: GeoLocation? = null,
    sessionId: String? = null,
    frame: (@NetworkClientDsl FrameSettings).() -> Unit = FrameSettingsIgnorer,
    features: (@NetworkClientDsl FeatureSettings).() -> Unit = FeatureSettingsIgnorer,
    store: (@NetworkClientDsl StoreSettings).() -> Unit = EmptyStoreSettingsConfig
): HttpRequestBuilder.() -> Unit = ShelfRecognitionRequestConfig(
        source,
        sessionId,
        platform,
        environment,
        uid,
        country,
        location,
        name,
        store,
        features,
        frame,
    )

internal const val DISCOVERY_SEGMENT = "static_discovery"
