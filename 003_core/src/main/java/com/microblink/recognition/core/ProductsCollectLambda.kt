/*
 * Collects a flow of surface results by passing each one to a ProductsFlowCollector. The collector
 * is built from the given use case, country and three settings blocks. The call suspends until the
 * flow completes or fails.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.services.StoreSettings

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<SurfaceResults<BitmapSource>>.collectProducts(
    useCase: ProductsUseCase,
    country: Country,
    frameSettings: FrameSettings.() -> Unit,
    featureSettings: FeatureSettings.() -> Unit,
    storeSettings: StoreSettings.() -> Unit,
): Unit = collect(ProductsFlowCollector(useCase, country, frameSettings, featureSettings, storeSettings))
