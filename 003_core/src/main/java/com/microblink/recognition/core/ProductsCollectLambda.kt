package com.microblink.recognition.core

import com.microblink.recognition.core.internal.services.SessionSettings

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow ends, running every result through one collector that keeps these
 * settings.
 */
internal suspend fun Flow<SurfaceResults>.collectProducts(
    useCase: ProductsUseCase,
    country: Country,
    promotions: (Promotions.Builder) -> Unit,
    sessionSettings: (SessionSettings) -> Unit,
    searchSettings: (SessionSettings) -> Unit,
): Unit = collect(ProductsFlowCollector(useCase, country, promotions, sessionSettings, searchSettings))
